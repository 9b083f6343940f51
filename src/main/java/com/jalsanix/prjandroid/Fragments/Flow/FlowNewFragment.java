/*
 * Builds the form for a new approval request: title, amount and content fields, a grid of picked
 * images and a list of picked files. The grid starts with one add-image entry whose "file" is
 * empty, and picked images are appended after it. Tap and long-press listeners are attached to the
 * grid and list in onCreateView. Picker results come back through onActivityResult, which turns
 * the returned URI into a path and appends it to imageItems or fileItems. onClick checks the
 * fields, gathers every non-empty path from both lists and hands a FlowInfo and those paths to
 * FlowSubmitTask through loadData.
 */
package com.jalsanix.prjandroid.Fragments.Flow;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.FlowDef;
import app.model.FlowInfo;
import app.config.AppConfig;
import app.callback.BundleListener;
import app.core.main.pages.flow.FlowNewImageViewBinder;
import app.flow.pick.FlowNewPhotoClickListener;
import app.flow.pick.FlowNewRemoveImageListener;
import app.flow.pick.FlowNewRemoveItemListener;
import app.flow.pick.FlowSubmitTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加审批页面
 */
public class FlowNewFragment extends BaseTopBarFragment {
	@BindView(R.id.txbTitle)
	public EditText mTitle;

	@BindView(R.id.txbMoneys)
	public EditText mMoneys;

	@BindView(R.id.txbText)
	public EditText mText;

	@BindView(R.id.lvList)
	public ListView mListView;

	@BindView(R.id.gdView)
	public GridView mGridView;

	/**
	 * Each map holds "image", the Bitmap the grid shows, and "file", the path sent on submit; the
	 * first entry's "file" is empty.
	 */
	public ArrayList<HashMap<String, Object>> imageItems;
	public SimpleAdapter fileAdapter;
	public SimpleAdapter imageAdapter;
	/**
	 * Each map holds "name", the text the list shows, and "file", the full path sent on submit.
	 */
	public ArrayList<HashMap<String, Object>> fileItems;	//文件
	public FlowDef flowCategory;
	/**
	 * Read when a result with request code 30 arrives, so it must already hold the photo's path by
	 * then; that result's intent is not consulted.
	 */
	public String photoPath;
	public static final int DEFAULT_INDEX = 0;
	public BundleListener listener;

	@Override
	public void onTopBarReady() {
		mTopBar.setTitle("新建申请");
	}

	@Override
	public void goBack() {
		// Shown without a back stack in FlowNewActivity: back closes the activity.
		getActivity().finish();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_flow_new, null);
		ButterKnife.bind(this, rootView);
		//listview
		fileItems = new ArrayList<>();
		//gridView
		imageItems = new ArrayList<>();
		// The add-image icon becomes the grid's first entry, and its empty "file" is what onClick
		// skips.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_image);
		HashMap<String, Object> map = new HashMap<>();
		map.put("image",bm);
		map.put("file","");
		imageItems.add(map);
		// Only the "name" key is drawn, into smpText.
		fileAdapter = new SimpleAdapter(getContext(),fileItems,R.layout.simple_list_item,new String[]{"name"},new int[]{R.id.smpText});
		mListView.setAdapter(fileAdapter);
		imageAdapter = new SimpleAdapter(getContext(),imageItems,R.layout.grid_item_image,new String[]{"image"},new int[]{R.id.grid_Image});
		// SimpleAdapter's default binding gives an ImageView only a resource id or a string, so
		// the Bitmap values depend on this binder to be drawn.
		imageAdapter.setViewBinder(new FlowNewImageViewBinder(this));
		mGridView.setAdapter(imageAdapter);
		mGridView.setOnItemClickListener(new FlowNewPhotoClickListener(this));
		mGridView.setOnItemLongClickListener(new FlowNewRemoveImageListener(this));
		mListView.setOnItemLongClickListener(new FlowNewRemoveItemListener(this));
		initTopBar(true);
		return rootView;
	}


	/**
	 * Only a 64x64 thumbnail is held for display, while "file" keeps the full path for upload. A
	 * path that BitmapFactory cannot decode as an image adds nothing.
	 */
	public void addImage(String path) {
		Bitmap bm = BitmapFactory.decodeFile(path);
		if (null == bm) {
			return;
		}
		bm = Bitmap.createScaledBitmap(bm, 64, 64, true);//压缩图片
		HashMap<String,Object> map = new HashMap<>();
		map.put("image", bm);
		map.put("file", path);
		imageItems.add(map);
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * Save-button handler; the binding class attaches it to btnSave.
	 */
	@OnClick
	public void onClick() {

		//验证
		if (mTitle.getText().toString().isEmpty()) {
			showAlert("请填写审批标题!");
			return;
		}

		if (mText.getText().toString().isEmpty()) {
			showAlert("请填写审批内容!");
			return;
		}

		//附件（图片加文件）
		ArrayList<String> attachments = new ArrayList<>();
		// Files are gathered before images, so with one file, the add icon and two photos the list
		// holds three paths: the file, then the two photos.
		if (null != fileItems) {
			for (HashMap<String,Object> it : fileItems) {
				attachments.add(it.get("file").toString());
			}
		}

		if (null != imageItems) {
			for (HashMap<String,Object> it : imageItems) {
				// Skips the add-icon entry, whose path is empty.
				if (it.get("file").toString().isEmpty())
					continue;
				attachments.add(it.get("file").toString());
			}
		}

		//参数
		FlowInfo order = new FlowInfo();
		order.title = mTitle.getText().toString();
		order.model = mText.getText().toString();
		order.money = mMoneys.getText().toString();

		loadData(false, new FlowSubmitTask(this, order, attachments));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("resultCode", requestCode+","+resultCode);
		// A cancelled camera, gallery or file picker adds nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		//拍照返回
		if (requestCode == 30) {
			Log.d("msg", "拍照"+photoPath);
			addImage(photoPath);
			return;
		}

		if (null == data) {
			Log.d("msg", "data is null");
			return;
		}
		Uri uri = data.getData();
		if (null == uri) {
			return;
		}
		Log.d("uri", uri.toString());

		//获取选择文件的路径（兼容处理）
		String path = null;
		if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		} else {
			Context context = getContext();
			if (DocumentsContract.isDocumentUri(context, uri)) {
				if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
					// A document id such as "primary:DCIM/a.jpg" becomes the external storage
					// directory plus "/DCIM/a.jpg"; any other volume id leaves path null.
					String[] parts = DocumentsContract.getDocumentId(uri).split(":");
					if ("primary".equalsIgnoreCase(parts[0])) {
						path = Environment.getExternalStorageDirectory() + "/" + parts[1];
					}
				} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
					String documentId = DocumentsContract.getDocumentId(uri);
					// A "raw:" id is the file's path; a numeric id is the downloads row id; other
					// ids leave path null.
					if (documentId.startsWith("raw:")) {
						path = documentId.substring(4);
					} else if (TextUtils.isDigitsOnly(documentId)) {
						// A numeric id such as "57" is appended to the public downloads URI, and
						// that row's data column gives the path.
						Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
								Long.parseLong(documentId));
						path = AppConfig.getDataColumn(context, downloadUri, null, null);
					}
				} else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
					// An id such as "image:42" selects the images table, and row _id 42 is looked
					// up below.
					String[] parts = DocumentsContract.getDocumentId(uri).split(":");
					String type = parts[0];
					Uri contentUri = null;
					if ("image".equals(type)) {
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					} else if ("video".equals(type)) {
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					} else if ("audio".equals(type)) {
						contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					}
					// Other types (e.g. "document:42") have no table here and leave path null.
					if (null != contentUri) {
						path = AppConfig.getDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
					}
				}
			} else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
				// A content URI that is not a document is queried directly for its data column.
				path = AppConfig.getDataColumn(context, uri, null, null);
			} else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
				path = uri.getPath();
			}
		}
		// A volume or provider not handled above leaves no path: nothing is added.
		if (null == path) {
			return;
		}
		Log.d("path", path);
		//选择图片
		if (requestCode == 20) {
			addImage(path);
		} else if (requestCode == 40) {
			//添加选中文件到list
			HashMap<String,Object> map = new HashMap<>();
			File file = new File(path);
			// The list shows only the file's name, while the full path is kept for upload.
			map.put("name", file.getName());
			map.put("file", path);
			fileItems.add(map);
			fileAdapter.notifyDataSetChanged();
		}
	}
}
