/*
 * Guides a QC user through recording one garment defect in three steps: pick a defect category,
 * pick or add a defect in it, then set a level, optionally take a photo and save. mStep holds the
 * current step. setStep switches which views show, and the shared back, add and filter controls
 * branch on mStep. Each step's list comes from a stored-procedure request sent through
 * MyApplication.sendSocketObject2, and its callback rebuilds the static list and its adapter. A
 * photo is written to the file named by mCurrentPhotoPath and decoded into imgDefect on return;
 * doSave sends the selections plus any image and returns the server's defect counter to the
 * caller.
 */
package com.zb.garment.qrcode;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogInput;
import com.zb.garment.qrcode.utils.utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DefectActivity extends BaseActivity {

	private static final String IMAGE_FILE_NAME = "faceImage.jpeg";
	private static final String TMP_IMAGE_FILE_NAME = "tmp_faceImage.jpeg";

	/**
	 * Request code for the DialogInput screen used to add a new defect name; onActivityResult
	 * handles it.
	 */
	public static final int ADD_DEFECT = 102;
	/**
	 * Built from the external storage root when the class loads; createDirectory makes this folder
	 * and its icon_cache subfolder.
	 */
	public static final String ACCOUNT_DIR = Environment.getExternalStorageDirectory().getPath() + "/account/";
	public static final String ACCOUNT_MAINTRANCE_ICON_CACHE = "icon_cache/";
	public static final String IMAGE_TEMP_FILE_NAME = "ss_image_temp.jpg";

	/**
	 * Camera request codes: TAKE_A_PICTURE comes from takePhotoUri and REQ_TAKE_PHOTO from
	 * takePhotoFP, and both lead to decodeUriAsBitmap.
	 */
	public static final int TAKE_A_PICTURE = 10;

	public static final int PHOTO_REQUEST_CAREMA = 101;// 拍照
	private static final int REQ_TAKE_PHOTO = 444;// 拍照

	private static final String IMGPATH = ACCOUNT_DIR + ACCOUNT_MAINTRANCE_ICON_CACHE;
	public File fileImageTemp;

	private MyApplication myApplication;
	private TextView btnBack, btnAdd;
	private EditText txtFilter;
	private RecyclerView gridView;

	/**
	 * Static, so the list outlives this instance. Each category reply replaces it, and the row
	 * click listener indexes into whichever list is current.
	 */
	private static List<DefectCategoryAdapter.NodeData> listCategory;
	private DefectCategoryAdapter categoryAdapter;

	private static List<DefectListAdapter.NodeData> listDefect;
	private DefectListAdapter defectAdapter;

	private TextView txtProcedure, txtDefect;
	private ImageView imgDefect;
	private View vwTakePicture;
	private ImageView btnTakePicture;
	private View vwLevel;
	private TextView btnA, btnB, btnC;
	/**
	 * Holds btnA, btnB and btnC in that order, so setDefectLevel maps level n to index n - 1.
	 */
	private List<TextView> listLevelButton;
	/**
	 * Holds 1 to 3. InitControl sets it to 2 before any tap.
	 */
	private int mDefectLevel;

	/**
	 * mStep is 1 for categories, 2 for defects, and 3 for level, photo and save. mQcProcedureID
	 * comes from the launching intent.
	 */
	private int mStep = 0, mQcProcedureID;
	private String mDefectName;
	private int mSeqID, mDefectProcedureID, mCategoryID;
	/**
	 * Stays 0 until a defect row is tapped, and doSave sends whatever value it holds.
	 */
	private int mDefectID = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		setContentView(R.layout.activity_defect);
		// Both extras default to 0 when absent. mSeqID keys the category query and the saved
		// record.
		mSeqID = getIntent().getIntExtra("seq_id", 0);
		mQcProcedureID = getIntent().getIntExtra("qc_procedure_id", 0);

		// Views must be bound before getDefectCategory runs, because its setStep call touches
		// them.
		InitControl();
		getDefectCategory();
	}

	/**
	 * mkdir creates only one level, so the parent ACCOUNT_DIR is made before its icon_cache child.
	 */
	private void createDirectory() {
		File directory = new File(ACCOUNT_DIR);
		File imagepath = new File(IMGPATH);
		if (!directory.exists()) {
			Log.i("zou", "directory.mkdir()");
			directory.mkdir();
		}
		if (!imagepath.exists()) {
			Log.i("zou", "imagepath.mkdir()");
			imagepath.mkdir();
		}
	}

	private void getDefectCategory() {
		// The step is set first so the screen switches at once; the list fills only when the reply
		// arrives.
		setStep(1);
		SerialObject obj=new SerialObject("rs");
		obj.addArg("@sp_name","sp_ad_defect;7");
		obj.addArg("@seq_id", mSeqID);
		myApplication.sendSocketObject2(obj, this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper httpRequestObject) {
				// Each field is read by name from row iL1 as a string. The two ids go through
				// Integer.valueOf, so a non-numeric value throws.
				listCategory = new ArrayList<DefectCategoryAdapter.NodeData>();
				int iRecordCount = httpRequestObject.getRecordCount();
				for (int iL1 = 0; iL1 < iRecordCount; iL1++) {
					DefectCategoryAdapter.NodeData nodeData = new DefectCategoryAdapter.NodeData(
							Integer.valueOf(httpRequestObject.getFieldValue(iL1, "category_id").toString()), Integer.valueOf(httpRequestObject.getFieldValue(iL1, "procedure_id").toString()),
							httpRequestObject.getFieldValue(iL1, "category_code").toString(), httpRequestObject.getFieldValue(iL1, "category_name").toString(),
							httpRequestObject.getFieldValue(iL1, "emp_name").toString(),httpRequestObject.getFieldValue(iL1, "finish_time").toString());
					listCategory.add(nodeData);
				}
				categoryAdapter = new DefectCategoryAdapter(DefectActivity.this,listCategory, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The clicked row's tag is parsed as its position in listCategory. That
						// row supplies the procedure id and category id used by getDefectList and
						// later by doSave.
						mDefectProcedureID = Integer.valueOf(listCategory.get(Integer.valueOf(v.getTag().toString())).getProcedureID());
						mCategoryID = listCategory.get(Integer.valueOf(v.getTag().toString())).getCatetoryID();
						txtProcedure.setText(listCategory.get(Integer.valueOf(v.getTag().toString())).getCode() + "  "
								+ listCategory.get(Integer.valueOf(v.getTag().toString())).getCaption());
						getDefectList();
					}
				});

				// One RecyclerView shows both lists, so swapping in this adapter replaces the
				// defect list when Back is pressed at step 2.
				gridView.setLayoutManager(new LinearLayoutManager(DefectActivity.this));
				gridView.setAdapter(categoryAdapter);
			}
		});

	}

	/**
	 * Loads the defects of mCategoryID. It is called after a category tap, by Back at step 3, and
	 * after a new defect name is stored.
	 */
	private void getDefectList() {
		setStep(2);
		SerialObject obj=new SerialObject("rs");
		obj.addArg("@sp_name","sp_android;3");
		obj.addArg("@category_id", mCategoryID);
		myApplication.sendSocketObject2(obj, this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper httpRequestObject) {
				listDefect = new ArrayList<DefectListAdapter.NodeData>();
				int iRecordCount = httpRequestObject.getRecordCount();
				for (int iL1 = 0; iL1 < iRecordCount; iL1++) {
					DefectListAdapter.NodeData nodeData = new DefectListAdapter.NodeData(
							Integer.valueOf(httpRequestObject.getFieldValue(iL1, "defect_id").toString()),
							httpRequestObject.getFieldValue(iL1, "defect_code").toString(), httpRequestObject.getFieldValue(iL1, "defect_name").toString());
					listDefect.add(nodeData);
				}

				defectAdapter = new DefectListAdapter(DefectActivity.this, listDefect, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag is the row's position in listDefect. The chosen id and name are
						// kept for doSave and for the label.
						mDefectID = listDefect.get(Integer.valueOf(v.getTag().toString())).getKeyValue();
						mDefectName = listDefect.get(Integer.valueOf(v.getTag().toString())).getCaption();
						txtDefect.setText(listDefect.get(Integer.valueOf(v.getTag().toString())).getCode() + "  "
								+ listDefect.get(Integer.valueOf(v.getTag().toString())).getCaption());
						// Step 3 hides the list and shows the level buttons, the photo controls
						// and the OK button.
						setStep(3);
					}
				});

				gridView.setLayoutManager(new LinearLayoutManager(DefectActivity.this));
				gridView.setAdapter(defectAdapter);
			}
		});
	}

	@Override
	public void SocketResult(MyRequestObject httpRequestObject) {
		SerialObject results=httpRequestObject.getSerialObject();

		if("GetDefectCategory".equals(httpRequestObject.getName())) {

		}else if("GetDefectList".equals(httpRequestObject.getName())) {

		}else if("NewDefectName".equals(httpRequestObject.getName())) {

		}else if("SaveQcDefect".equals(httpRequestObject.getName())) {

		}
	}

	/************************************************************
	 * 窗口操作
	 ****************************************************************/
	private void InitControl() {
		btnBack = (TextView) this.findViewById(R.id.btn_back);

		btnAdd = (TextView) this.findViewById(R.id.btn_add);

		txtFilter = (EditText) this.findViewById(R.id.txt_search);

		gridView = (RecyclerView) this.findViewById(R.id.lst_item);

		txtProcedure = (TextView) this.findViewById(R.id.txt_procedure_name);
		txtDefect = (TextView) this.findViewById(R.id.txt_defect_decription);
		imgDefect = (ImageView) this.findViewById(R.id.img_defect);

		vwTakePicture = this.findViewById(R.id.vw_take_picture);
		btnTakePicture = (ImageView) this.findViewById(R.id.btn_take_picture);

		vwLevel = this.findViewById(R.id.vw_devect_level);
		btnA = (TextView) this.findViewById(R.id.btn_A);
		btnB = (TextView) this.findViewById(R.id.btn_B);
		btnC = (TextView) this.findViewById(R.id.btn_C);

		listLevelButton = new ArrayList<TextView>();
		listLevelButton.add(btnA);
		listLevelButton.add(btnB);
		listLevelButton.add(btnC);

		btnA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDefectLevel(1);
			}
		});
		btnB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDefectLevel(2);
			}
		});
		btnC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDefectLevel(3);
			}
		});

		// The default level is 2 (yellow), so a save made without tapping a level sends 2.
		setDefectLevel(2);

		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At step 2 this button asks for a new defect description, prefilled with the
				// filter text; at step 3 it saves. At step 1 setStep keeps it invisible.
				if (mStep == 2) {
					Intent intent = new Intent(DefectActivity.this, DialogInput.class);

					intent.putExtra("input_type", 131072);
					intent.putExtra("prompt", "请输入次品描述:");
					intent.putExtra("default_text", txtFilter.getText().toString());
					startActivityForResult(intent, ADD_DEFECT);
				} else if (mStep == 3) {
					doSave();
				}
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back moves one step back by requesting the earlier list from the server again.
				// At step 1 it closes the activity without setting a result.
				if (mStep == 1) {
					finish();
				} else if (mStep == 2) {
					getDefectCategory();
				} else if (mStep == 3) {
					getDefectList();
				}
			}
		});

		txtFilter.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {
				// The filter goes to whichever list is showing. The null checks cover typing
				// before the first reply has built an adapter.
				if (mStep == 1 && categoryAdapter != null) {
					categoryAdapter.getFilter().filter(s);
				} else if (mStep == 2 && defectAdapter != null) {
					defectAdapter.getFilter().filter(s);
					// At step 2, Add shows only once something is typed, because the typed text
					// becomes the dialog's default.
					if ("".equals(s.toString())) {
						btnAdd.setVisibility(View.INVISIBLE);
					} else {
						btnAdd.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		btnTakePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Build.VERSION.SDK is the API level as a string. Above 19 the camera gets a
				// FileProvider content URI; otherwise it gets a plain file URI.
				if (utils.hasSdcard()) {
					if (Integer.valueOf(android.os.Build.VERSION.SDK) > 19) {
						takePhotoFP();
					} else {
						takePhotoUri();
					}
				} else {
					Toast.makeText(DefectActivity.this, "sdcard不可用", Toast.LENGTH_SHORT).show();
				}
			}

			}
		);
	}
	/**
	 * The camera writes the full image to the EXTRA_OUTPUT file and puts no image in the result
	 * intent, so the photo is read back from mCurrentPhotoPath.
	 */
	private void takePhotoFP() {// 返回的intent无数据 要通过拍照返回码REQ_TAKE_PHOTO
		// 拍照，并且获取图片做处理
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Continues only when some app can handle ACTION_IMAGE_CAPTURE; otherwise the tap does
		// nothing.
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			// Create the File where the photo should go
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File
				ex.printStackTrace();
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {
				Log.i(TAG, "aaaaaaaa" + photoFile.toString());
				// The authority string must match a provider declared for this app, or
				// getUriForFile throws.
				Uri photoURI = FileProvider.getUriForFile(this, "androidx.multidex.fileprovider", photoFile);
				Log.i(TAG, "photoURI:" + photoURI.toString());
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

				startActivityForResult(takePictureIntent, REQ_TAKE_PHOTO);
			}
		}
	}

	private void takePhotoUri() {
		// 拍照，并且获取图片做处理
		String storageDir = Environment.DIRECTORY_PICTURES;
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
		File photo = null;
		try {
			photo = createImageFile();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(intent2, TAKE_A_PICTURE);

		// createImageFile has already stored this same path.
		mCurrentPhotoPath = photo.getAbsolutePath();
	}

	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";

		// createTempFile inserts a random part before the suffix, so the name looks like
		// JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's own external Pictures folder.
		File fileImage = File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
		// Stored so decodeUriAsBitmap can find the photo after the camera returns.
		mCurrentPhotoPath = fileImage.getAbsolutePath();
		return fileImage;
	}

	/**
	 * Each call first resets the controls shared by all steps, then shows the views for the chosen
	 * step. setText("") clears the filter so the new list starts unfiltered.
	 */
	private void setStep(int iStep) {
		mStep = iStep;
		txtFilter.setVisibility(View.VISIBLE);
		txtFilter.setVisibility(View.VISIBLE);
		vwTakePicture.setVisibility(View.GONE);
		vwLevel.setVisibility(View.GONE);
		if (mStep == 1) {
			btnBack.setBackgroundResource(R.drawable.close_n);
			txtFilter.setText("");
			txtProcedure.setVisibility(View.GONE);
			txtDefect.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			imgDefect.setVisibility(View.GONE);

			btnAdd.setVisibility(View.INVISIBLE);
		} else if (mStep == 2) {
			btnBack.setBackgroundResource(R.drawable.back_n);
			txtFilter.setText("");
			txtProcedure.setVisibility(View.VISIBLE);
			txtDefect.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			imgDefect.setVisibility(View.GONE);

			btnAdd.setBackgroundResource(R.drawable.add);
			btnAdd.setVisibility(View.VISIBLE);
		} else if (mStep == 3) {
			txtFilter.setVisibility(View.GONE);
			vwTakePicture.setVisibility(View.VISIBLE);
			vwLevel.setVisibility(View.VISIBLE);

			btnBack.setBackgroundResource(R.drawable.back_n);
			txtProcedure.setVisibility(View.VISIBLE);
			txtDefect.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			imgDefect.setVisibility(View.VISIBLE);

			btnAdd.setVisibility(View.VISIBLE);
			btnAdd.setBackgroundResource(R.drawable.ok_n);


		}
	}

	/**
	 * Path of the latest photo file. It is set before the camera starts and read when the camera
	 * returns.
	 */
	String mCurrentPhotoPath;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result other than RESULT_OK, such as a cancelled camera or dialog, leaves all state
		// unchanged.
		switch (requestCode) {
			case TAKE_A_PICTURE:
				if (resultCode == RESULT_OK) {
					decodeUriAsBitmap();
				}
				break;

			case ADD_DEFECT:
				if (resultCode == RESULT_OK) {
					SerialObject obj=new SerialObject("rs");
					obj.addArg("@sp_name","sp_ad_defect;6");
					// The typed text arrives in the "input" extra. Once it is stored, the defect
					// list is reloaded so the new name appears.
					obj.addArg("@defect_name", data.getStringExtra("input"));
					myApplication.sendSocketObject2(obj, this, new HttpRepone() {
						@Override
						public void HttpRepone(JsonHelper httpRequestObject) {
							getDefectList();
						}
					});
				}
				break;
			case REQ_TAKE_PHOTO:// 拍照返回
				if (resultCode == RESULT_OK) {
					decodeUriAsBitmap();
				}
				break;
		}

	}

	private void decodeUriAsBitmap() {
		// 创建BitmapFactory.Options对象
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the image dimensions, so no pixel memory is allocated.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mCurrentPhotoPath, opts);

		int w = opts.outWidth;
		int h = opts.outHeight;
		// The downscale factor brings the shorter side near 500 px. A 4000x3000 photo gives min(8,
		// 6) = 6. An image under 500 px on either side gives 0, which the decoder treats as no
		// downscaling.
		int scale = Math.min(w / 500, h / 500);
		opts.inSampleSize = scale; //2表示压缩为原来的1/4

		opts.inJustDecodeBounds = false;
		opts.inPurgeable = true;
		Bitmap bitmap = null;
		// 从文件中创建bitmap
		bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, opts);
		// doSave later reads this drawable back as the image to upload.
		imgDefect.setImageBitmap(bitmap);

	}

	/**
	 * Sends every selection gathered across the three steps in a single request. The defect
	 * quantity is always 1.
	 */
	private void doSave() {
		SerialObject obj=new SerialObject("rs");
		obj.addArg("@sp_name","sp_ad_defect;3");
		obj.addArg("@seq_id", mSeqID);
		// The QC user is identified by the employee number held in MyApplication.
		obj.addArg("@qc_id", myApplication.getmEmpNo());
		obj.addArg("@qc_procedure_id", mQcProcedureID);
		obj.addArg("@defect_procedure_id", mDefectProcedureID);
		obj.addArg("@defect_id", mDefectID);
		obj.addArg("@defect_qty", 1);
		obj.addArg("@level_id", mDefectLevel);

		// The photo is optional; with no drawable, the image and icon arguments are left out.
		// Otherwise the same bitmap is passed twice, with 480x480 and 80x80 sizes.
		if(imgDefect.getDrawable() != null) {
			obj.addArg("@image", utils.bitmapToArray(((BitmapDrawable)imgDefect.getDrawable()).getBitmap(), 480, 480));
			obj.addArg("@icon", utils.bitmapToArray(((BitmapDrawable)imgDefect.getDrawable()).getBitmap(), 80, 80));
		}
		myApplication.sendSocketObject2(obj, this, new HttpRepone() {
			@Override
			public void HttpRepone(JsonHelper httpRequestObject) {
				Intent intent = new Intent();
				// The server's @defect_counter output goes back to the caller as the
				// defect_counter extra before the activity closes.
				intent.putExtra("defect_counter", httpRequestObject.getInt("@defect_counter"));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void setDefectLevel(int iLevel) {

		mDefectLevel = iLevel;
		Drawable noselect = getResources().getDrawable(R.drawable.uncheck);// getDrawable获取资源对象
		// setCompoundDrawables draws using the drawable's bounds, so the bounds are first set to
		// its minimum size.
		noselect.setBounds(0, 0, noselect.getMinimumWidth(), noselect.getMinimumHeight());
		// All three buttons are reset so that only the chosen one stays highlighted.
		for (int iL1 = 0; iL1 < listLevelButton.size(); iL1++) {
			listLevelButton.get(iL1).setBackgroundColor(getResources().getColor(R.color.head_main_color));
			listLevelButton.get(iL1).setCompoundDrawables(noselect, null, null, null);
		}

		Drawable select = getResources().getDrawable(R.drawable.checked);// getDrawable获取资源对象
		select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
		// Level 1 is silver, 2 is yellow and 3 is red. A value outside 1 to 3 makes get(iLevel -
		// 1) throw.
		if (iLevel == 1) {
			listLevelButton.get(iLevel - 1).setBackgroundColor(getResources().getColor(R.color.silver));
		} else if (iLevel == 2) {
			listLevelButton.get(iLevel - 1).setBackgroundColor(getResources().getColor(R.color.yellow));
		} else if (iLevel == 3) {
			listLevelButton.get(iLevel - 1).setBackgroundColor(getResources().getColor(R.color.red));
		}
		listLevelButton.get(iLevel - 1).setCompoundDrawables(select, null, null, null);
	}

}
