package app.flow.pick;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

import f.c.a.i.h_2;
import f.c.a.k.d_2;
import f.c.a.l.r.g_2;

import java.util.Collections;
import java.util.List;

/**
 * Tapping the first grid cell opens a popup offering camera, album or file as the source.
 */
public class FlowNewPhotoClickListener implements AdapterView.OnItemClickListener {
    public final FlowNewFragment fragment;

    public FlowNewPhotoClickListener(FlowNewFragment flowNewFragment) {
        this.fragment= flowNewFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the add cell, which the remove listener never deletes. So 10 items means 9
        // images, the limit stated in the toast.
        if (fragment.imageItems.size() == 10) {
            Toast.makeText(fragment.i(), "最多只能上传9张图片!", Toast.LENGTH_SHORT).show();
        }
        else if (position == 0) { // offer camera, album or file as sources
            // Single-element arrays let all three action listeners write back the chosen intent
            // and request code from inside their callbacks.
            final Intent[] intent2 = {null};
            final int[] requestCode = {0};
            final Context context = fragment.o();
            final int w = d_2.a(fragment.o(), 56);
            final int h = d_2.a(fragment.o(), 56);
            g_2 mTipPopup = new g_2(context, -2, h);
            mTipPopup.K = w;
            mTipPopup.L = h;
            mTipPopup.q = true;
            mTipPopup.g = h_2.e(fragment.o());
            int padding = d_2.a(fragment.o(), 20);
            mTipPopup.m = padding;
            mTipPopup.n = padding;
            mTipPopup.l = padding;
            mTipPopup.o = padding;

            // Actions appear in the order they are added: camera, album, file.
            g_2.a myAction = new g_2.a();
            myAction.b = "拍照";
            myAction.a = new FlowNewCameraAction(fragment,intent2,requestCode);
            mTipPopup.J.add(myAction);
            g_2.a myAction2 = new g_2.a();
            myAction2.b = "选择相册";
            myAction2.a = new ImagePickListener(fragment,requestCode,intent2);
            mTipPopup.J.add(myAction2);

            g_2.a myAction3 = new g_2.a();
            myAction3.b = "选择文件";
            myAction3.a = new DocumentPickListener(fragment,requestCode,intent2);
            mTipPopup.J.add(myAction3);

            // build the popup content: the action list plus optional scroll arrows
            ViewGroup content = new d.f.b.c_2(mTipPopup.c);
            RecyclerView actionList = new RecyclerView(mTipPopup.c, null);
            actionList.setLayoutManager(mTipPopup.new g_3(mTipPopup.c));
            // The arrows' layout params refer to the list by id, so it needs a generated id before
            // they are built.
            actionList.setId(View.generateViewId());
            int listPadding = mTipPopup.O;
            actionList.setPadding(listPadding, 0, listPadding, 0);
            // Lets items scroll into the side padding instead of being cut off at it.
            actionList.setClipToPadding(false);
            g_2.b actionAdapter = mTipPopup.new b();
            List actions = mTipPopup.J;
            // hand the actions to the adapter's list differ
            d.q.b.e_2 differ = actionAdapter.c;
            int generation = ++differ.g;
            List previous = differ.e;
            // Acts only when the list changes. Null empties it, a first list is installed directly
            // with an unmodifiable view, and a replacement is passed with the old list to a task
            // on the executor.
            if (actions != previous) {
                List previousReadOnly = differ.f;
                if (actions == null) {
                    int size = previous.size();
                    differ.e = null;
                    differ.f = Collections.emptyList();
                    differ.a.a(0, size);
                    differ.a(previousReadOnly, null);
                } else if (previous != null) {
                    differ.b.a.execute(new d.q.b.d_2(differ, previous, actions, generation, null));
                } else {
                    differ.e = actions;
                    differ.f = Collections.unmodifiableList(actions);
                    differ.a.b(0, actions.size());
                    differ.a(previousReadOnly, null);
                }
            }
            actionList.setAdapter(actionAdapter);
            content.addView(actionList);
            if (mTipPopup.M) {
                AppCompatImageView leftArrow = mTipPopup.h(true);
                AppCompatImageView rightArrow = mTipPopup.h(false);
                leftArrow.setOnClickListener(new f.c.a.l.r.e_2(mTipPopup, actionList));
                rightArrow.setOnClickListener(new f.c.a.l.r.f_2(mTipPopup, actionList, actionAdapter));
                d.f.b.c_2.a leftParams = new d.f.b.c_2.a(mTipPopup.N, 0);
                leftParams.d_4 = actionList.getId();
                leftParams.h = actionList.getId();
                leftParams.k = actionList.getId();
                content.addView(leftArrow, leftParams);
                d.f.b.c_2.a rightParams = new d.f.b.c_2.a(mTipPopup.N, 0);
                rightParams.g = actionList.getId();
                rightParams.h = actionList.getId();
                rightParams.k = actionList.getId();
                content.addView(rightArrow, rightParams);
                actionList.g(mTipPopup.new e_2(leftArrow, rightArrow));
            }
            mTipPopup.I = content;

            mTipPopup.g(view);
        }
    }
}
