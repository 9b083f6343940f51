/*
 * Checks the documents tab of the host screen against BackendServer. The list loads both pages of
 * its thirteen documents, and a tap on the first row opens a page whose web view loads the
 * document's URL with the session token appended. BackendServer serves that page with the
 * document's title, and the top bar's back button returns to HomeFragment.
 */
package com.jalsanix.prjandroid.docs;

import static com.jalsanix.prjandroid.Screens.*;
import static com.jalsanix.prjandroid.TestSession.idle;
import static com.jalsanix.prjandroid.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Fragments.Docs.DocDetailShowFragment;
import com.jalsanix.prjandroid.Fragments.Home.HomeFragment;
import com.jalsanix.prjandroid.TestSession;

import app.config.AppConfig;
import app.model.Pair;
import app.ui.docs.DocsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DocsTabTest {

    /** The shared documents page through the stand-in's list, a tap opens one, back returns. */
    @Test
    public void listPagesPastTenAndOpensADocument() throws Exception {
        HostActivity host = TestSession.host();
        DocsFragment docs = tab(host, HomeFragment.Tab.INDEX);
        // 13 documents, 10 a page: the rows shown ask for the second page as they bind
        waitFor("both pages", () -> docs.adapter.getItemCount() == 13);

        RecyclerView rv = docs.mRecyclerView;
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(rv);
        Pair first = (Pair) docs.adapter.getCurrentList().get(0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        DocDetailShowFragment page = (DocDetailShowFragment) page(host);
        String url = first.value + "&token=" + AppConfig.session.token;
        assertEquals(url, shadowOf(page.mweb).getLastLoadedUrl());
        assertEquals(first.key, page.mTopBar.getTopBar().getTitleView().getText().toString());
        try (InputStream in = new URL(url).openStream()) {
            // The "\A" delimiter makes the whole response a single token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains(first.key));
        }

        // The back button is found by QMUI's own id inside the top bar.
        page.mTopBar.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        idle();
        assertTrue(page(host) instanceof HomeFragment);
    }
}
