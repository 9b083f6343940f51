/*
 * Checks the host activity's shell and the paging path that the list screens share. The first two
 * tests look at the home fragment in frameContent: its five tabs map to five root fragments, and
 * the back key first pops a pushed page and then finishes the host. DocsRepository and pagedList
 * build a list with FlowPageDataSourceFactory, which asks the repository for one page after
 * another, while getLastResult exposes the latest ParseResult. This lets the tests check the page
 * count, the end of the data and an error reply.
 */
package com.jalsanix.prjandroid.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.Fragments.Projects.ProjectIndexFragment;
import com.jalsanix.prjandroid.Fragments.Scan.ScanCodeFragment;
import com.jalsanix.prjandroid.Fragments.Servers.ServerListFragment;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import app.flow.adapter.FlowPageDataSourceFactory;
import app.flow.adapter.FlowRepository;
import app.model.BaseModel;
import app.model.Pair;
import app.model.ParseResult;
import app.net.ApiClient;
import app.net.DocumentParser;
import app.ui.docs.DocsFragment;

/** The host screen with its back key, and the shared paged-list machinery. */
@RunWith(RobolectricTestRunner.class)
public class HostPagingTest {

    @Test
    public void hostShowsFiveTabsInOrder() {
        HostActivity host = TestSession.host();
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        assertEquals(5, home.mTabSegment.getTabCount());
        Class<?>[] roots = {DocsFragment.class, FlowIndexFragment.class, ScanCodeFragment.class,
                ProjectIndexFragment.class, MeHomeFragment.class};
        for (int i = 0; i < roots.length; i++) {
            // Passing false switches tabs without smooth scrolling, and the idle lets the pager
            // create and attach the fragment before it is checked.
            home.mViewPager.setCurrentItem(i, false);
            TestSession.idle();
            // The fragment is taken from the adapter at the current index. It is then checked to
            // be the right class, a child of home and already given a view.
            Fragment shown = home.pagerAdapter.getItem(home.mViewPager.getCurrentItem());
            assertSame(roots[i], shown.getClass());
            assertSame(home, shown.getParentFragment());
            assertTrue(roots[i].getSimpleName(), shown.getView() != null);
        }
    }

    @Test
    public void backLeavesPushedPageThenClosesHost() {
        HostActivity host = TestSession.host();
        HomeFragment home = (HomeFragment) host.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        // Pushing replaces the fragment in frameContent, and the back key must undo that before it
        // may close the host.
        home.pushFragment(new ServerListFragment(0));
        TestSession.idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.frameContent) instanceof ServerListFragment);

        host.onBackPressed();
        TestSession.idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.frameContent) instanceof HomeFragment);
        // The first back only pops the pushed page. The second, with home on top, finishes the
        // activity.
        assertFalse(host.isFinishing());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    /** A repository as the list screens write them: one request per page, the result kept for getLastResult. */
    static class DocsRepository implements FlowRepository {
        /**
         * The server command sent with every page request.
         */
        final String cmd;
        /**
         * The latest reply, replaced on every loadFlows call. It is null until the first page is
         * loaded.
         */
        ParseResult data;

        DocsRepository(String cmd) {
            this.cmd = cmd;
        }

        @Override
        public List<BaseModel> loadFlows(int page) {
            // Each call sends the command with a fixed limit of 10 and the page number it was
            // asked for. Pages count from 1, since the second page reports 2.
            HashMap<String, String> params = new HashMap<>();
            params.put("CMD", cmd);
            params.put("limit", "10");
            params.put("page", String.valueOf(page));
            data = ApiClient.request(params, new DocumentParser());
            // Writes the requested page number into the reply, so the tests can tell which page
            // was fetched last.
            data.currentPage = page;
            return data.rows;
        }

        @Override
        public ParseResult getLastResult() {
            return data;
        }
    }

    static PagedList<BaseModel> pagedList(FlowRepository repository) {
        // Page size, prefetch distance and initial load all equal the 10 rows per request. With
        // placeholders off, size() counts only the rows that have loaded.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(10)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(10).build();
        return new PagedList.Builder<>(new FlowPageDataSourceFactory(repository).create(), config)
                .setFetchExecutor(Runnable::run).setNotifyExecutor(Runnable::run).build();
    }

    @Test
    public void dataSourceLoadsFirstPageThenNextUntilTheEnd() {
        TestSession.login();
        DocsRepository repository = new DocsRepository("get_docs");
        PagedList<BaseModel> list = pagedList(repository);
        // The initial load brings one page of 10 rows, and the reply reports 2 pages in all.
        assertEquals(10, list.size());
        assertEquals(2, repository.data.pageCount);
        assertEquals("安全生产管理制度", ((Pair) list.get(0)).key);

        // Index 9 is the last loaded row and lies within the prefetch distance of 10 from the end,
        // so the second page is fetched.
        list.loadAround(9);
        assertEquals(2, repository.data.currentPage);
        int total = list.size();
        // The second page adds between 1 and 10 rows, so the total lies between 11 and 20.
        assertTrue(total > 10 && total <= 20);
        // Touching the new end fetches nothing, because page 2 of 2 was the last: the size and
        // currentPage stay the same.
        list.loadAround(total - 1);
        assertEquals("no page after the last", total, list.size());
        assertEquals(2, repository.data.currentPage);
    }

    @Test
    public void errorReplyEndsTheListWithItsMessage() {
        TestSession.login();
        DocsRepository repository = new DocsRepository("no_such_cmd");
        PagedList<BaseModel> list = pagedList(repository);
        // The error reply gives no rows, so the list is empty. The repository still holds the
        // reply with its failure flag and the server's message.
        assertEquals(0, list.size());
        assertFalse(repository.data.success);
        assertEquals("未知的命令:no_such_cmd", repository.data.message);
    }
}
