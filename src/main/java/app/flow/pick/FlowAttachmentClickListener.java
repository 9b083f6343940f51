package app.flow.pick;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.jalsanix.prjandroid.Fragments.Flow.FlowAttachmentFragemnt;

import app.model.Attachment;

public class FlowAttachmentClickListener implements AdapterView.OnItemClickListener {

    public final FlowAttachmentFragemnt fragment;

    public FlowAttachmentClickListener(FlowAttachmentFragemnt flowAttachmentFragemnt) {
        this.fragment =flowAttachmentFragemnt;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Attachments are Attachment models whose url is parsed as the file URI. The tapped one is
        // opened with an ACTION_VIEW intent.
        Attachment attachment = (Attachment)fragment.attachments.get(position);
        Uri fileUri = Uri.parse(attachment.url);
        Intent target = new Intent(Intent.ACTION_VIEW, fileUri);

        fragment.startActivity(target);
    }
}
