/*
 * Shows an employee form for one ID card and saves it to a server stored procedure. The name, sex,
 * ethnic group, address, ID number, validity dates, birth date and front-image path come from the
 * starting intent. onCreate also sends "sp_id_card;1" for that ID number, and its reply fills the
 * employment fields and sets mDptID and mEmpNo. The department dialog, the shared list dialog and
 * the camera return through onActivityResult under request codes 1, 2 and 3. The save button sends
 * every field as "sp_id_card;2" and closes the screen once the reply's @message is "OK".
 */
package com.zb.garment.qrcode;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.Dialogs.DialogDeptSel;
import com.zb.garment.qrcode.Dialogs.DialogSelectList;
import com.zb.garment.qrcode.utils.SerMap;
import com.zb.garment.qrcode.utils.utils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Request codes 1 (department), 2 (list item) and 3 (camera) link each launched screen to its
 * branch in onActivityResult.
 */
public class EmpActivity<selItemClick> extends BaseActivity {

    private TextView txtName;
    private TextView txtSex;
    private TextView txtEthnic;

    private TextView txtYear;
    private TextView txtMonth;
    private TextView txtDay;

    private TextView txtAddress;
    private TextView txtIDNo;
    private TextView txtDateFr;
    private TextView txtDateTo;

    private TextView btnAdd;
    private TextView btnBack;

    private ImageView imgPhoto;
    private TextView txtHistory;

    private TextView txtStartDate;
    private TextView txtDptName;
    private EditText txtEmployeeNo;

    private TextView txtEmpLevel;
    private TextView txtEdication;
    private TextView txtContactRelation;
    private TextView txtMarried;
    private TextView txtPosition;
    private EditText txtContact;
    private EditText txtContactPhone;
    private EditText txtPhoneNumber;

    MyApplication myApplication;
    String mFileFrontImage;
    String mFileBackImage;
    String mIDCardDateFr;
    String mIDCardDateTo;
    /**
     * Raw birth date from the intent; when not empty it must hold at least eight characters, read
     * as four year digits, two month digits and two day digits.
     */
    String mBirthDate;
    int mDptID;
    /**
     * Cropped ID-card photo that the save sends. It is set only in onCreate, and it stays null
     * when there is no front image or decoding fails.
     */
    Bitmap mBmp;
    int mEmpNo;
    /**
     * Shared by the five list fields. Each view's tag names the list to show (@what of
     * sp_wx_select;1); it is passed as "Select" and read back from the result in case 2 to pick the
     * field to fill.
     */
    private View.OnClickListener selItemClick = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(EmpActivity.this, DialogSelectList.class);
            intent.putExtra("Select", v.getTag().toString());
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("@sp_name", "sp_wx_select;1");
            map.put("@what", v.getTag().toString());
            map.put("@user_id", myApplication.getUserID());
            SerMap serMap = new SerMap();
            serMap.setMap(map);
            intent.putExtra("param", serMap);
            startActivityForResult(intent, 2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp);

        myApplication = (MyApplication)getApplication();

        txtName = (TextView) findViewById(R.id.txt_name);
        txtSex = (TextView) findViewById(R.id.txt_sex);
        txtEthnic = (TextView) findViewById(R.id.txt_ethnic);
        txtYear = (TextView) findViewById(R.id.txt_year);
        txtMonth = (TextView) findViewById(R.id.txt_month);
        txtDay = (TextView) findViewById(R.id.txt_day);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        txtIDNo = (TextView) findViewById(R.id.txt_id_no);
        txtDateFr = (TextView) findViewById(R.id.txt_date_fr);
        txtDateTo = (TextView) findViewById(R.id.txt_date_to);
        btnAdd = (TextView) findViewById(R.id.btn_add);
        btnBack = (TextView) findViewById(R.id.btn_back);
        imgPhoto = (ImageView) findViewById(R.id.img_photo);
        txtHistory = (TextView) findViewById(R.id.txt_history);
        txtEmployeeNo = (EditText) findViewById(R.id.txt_employee_no);

        // These views are filled straight from the intent extras. IDNo is read again at the end of
        // onCreate as the key of the load request.
        txtName.setText(getIntent().getStringExtra("Name"));
        txtSex.setText(getIntent().getStringExtra("Sex"));
        txtEthnic.setText(getIntent().getStringExtra("Ethnic"));
        txtAddress.setText(getIntent().getStringExtra("Address"));
        txtIDNo.setText(getIntent().getStringExtra("IDNo"));
        txtDateFr.setText(getIntent().getStringExtra("DateFr"));
        txtDateTo.setText(getIntent().getStringExtra("DateTo"));

        mBirthDate = getIntent().getStringExtra("BirthDate");
        // An empty string blanks all three parts. Any other value is split by position, so
        // "YYYYMMDD" gives "YYYY", "MM" and "DD".
        if ("".equals(mBirthDate)) {
            txtYear.setText("");
            txtMonth.setText("");
            txtDay.setText("");
        }
        else {
            txtYear.setText(mBirthDate.substring(0, 4));
            txtMonth.setText(mBirthDate.substring(4, 6));
            txtDay.setText(mBirthDate.substring(6, 8));
        }

        mFileFrontImage = getIntent().getStringExtra("FrontImage");
        // Decodes the front image at full resolution (inSampleSize 1). An empty path skips this
        // step, leaving mBmp null and the image view unchanged.
        if (!"".equals(mFileFrontImage)){
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = false;
            option.inSampleSize = 1;
            option.inPurgeable = true;
            Bitmap bmp = BitmapFactory.decodeFile(mFileFrontImage,option);
            // The crop starts at x 410, y 60 and takes width-470 by height-170, leaving 60 px on
            // the right and 110 px at the bottom. A 1000x600 image gives a 530x430 crop. The image
            // must be wider than 470 and taller than 170, or createBitmap is handed a non-positive
            // size.
            if (bmp != null) {
                mBmp = bmp;
                // crop the photo area out of the ID card front image
                mBmp = Bitmap.createBitmap(bmp,410, 60, bmp.getWidth()-470, mBmp.getHeight()-170, null,false);
                imgPhoto.setImageBitmap(mBmp);
            }
        }
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No output file is passed, so the camera returns only a small thumbnail in the
                // result's "data" extra, which case 3 reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 3);
            }
        });

        txtStartDate = (TextView) findViewById(R.id.txt_start_date);
        txtDptName = (TextView) findViewById(R.id.txt_dpt);
        txtEmpLevel = (TextView) findViewById(R.id.txt_emp_level);
        txtEdication = (TextView) findViewById(R.id.txt_edication);
        txtContactRelation = (TextView) findViewById(R.id.txt_contract_relation);
        txtMarried = (TextView) findViewById(R.id.txt_married);
        txtPosition = (TextView) findViewById(R.id.txt_position);
        txtContact = (EditText) findViewById(R.id.txt_contact);
        txtContactPhone = (EditText) findViewById(R.id.txt_contact_phone);
        txtPhoneNumber = (EditText) findViewById(R.id.txt_phone_number);

        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // Opens on today's date. The chosen date replaces the start date text.
                new DatePickerDialog(EmpActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added. Month and day are not
                        // zero-padded, so a day-5 pick in the third month ends in "-3-5".
                        txtStartDate.setText(String.valueOf(year) + "-" + String.valueOf(monthOfYear + 1) + "-" + String.valueOf(dayOfMonth));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        txtDptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1. The result carries "DptID" and "FullName", which case 1 copies
                // into mDptID and the department field.
                Intent intent = new Intent(EmpActivity.this, DialogDeptSel.class);
                startActivityForResult(intent, 1);
            }
        });

        // Each tag must equal a string that case 2 of onActivityResult compares against, or the
        // chosen item is dropped.
        txtEmpLevel.setTag("emp_level");
        txtEmpLevel.setOnClickListener(selItemClick);
        txtEdication.setTag("emp_education");
        txtEdication.setOnClickListener(selItemClick);
        txtContactRelation.setTag("emp_contact_relation");
        txtContactRelation.setOnClickListener(selItemClick);
        txtMarried.setTag("emp_married");
        txtMarried.setOnClickListener(selItemClick);
        txtPosition.setTag("emp_position");
        txtPosition.setOnClickListener(selItemClick);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Department is checked before position. The first field whose text equals an
                // empty string shows its toast, and nothing is sent.
                if ("".equals(txtDptName.getText())) {
                    Toast.makeText(EmpActivity.this, "请选择部门", Toast.LENGTH_LONG).show();
                    return;
                }
                if ("".equals(txtPosition.getText())) {
                    Toast.makeText(EmpActivity.this, "请选择职位", Toast.LENGTH_LONG).show();
                    return;
                }

                // Builds the save call. Every parameter is read from the views at click time,
                // apart from mEmpNo, mDptID and mBmp, which hold state set elsewhere.
                SerialObject serialObject = new SerialObject("sp");
                serialObject.addArg("@sp_name","sp_id_card;2");
                serialObject.addArg("@id_no", txtIDNo.getText().toString());
                serialObject.addArg("@emp_no", mEmpNo);
                serialObject.addArg("@employee_no", txtEmployeeNo.getText().toString());
                serialObject.addArg("@employee_name",txtName.getText().toString());
                serialObject.addArg("@dpt_id", mDptID);
                serialObject.addArg("@position", txtPosition.getText().toString());
                serialObject.addArg("@start_date", txtStartDate.getText().toString());
                serialObject.addArg("@sex", txtSex.getText().toString());
                serialObject.addArg("@nation", txtEthnic.getText().toString());
                // Joins the three birth-date parts with slashes, so "YYYY", "MM" and "DD" become
                // "YYYY/MM/DD". Blank parts give "//".
                serialObject.addArg("@birth_date",txtYear.getText().toString()+"/"+txtMonth.getText().toString()+"/"+txtDay.getText().toString());
                serialObject.addArg("@id_effective_fr", txtDateFr.getText().toString());
                serialObject.addArg("@id_effective_to", txtDateTo.getText().toString());
                serialObject.addArg("@emp_level", txtEmpLevel.getText().toString());
                serialObject.addArg("@education", txtEdication.getText().toString());
                serialObject.addArg("@marry", txtMarried.getText().toString());
                serialObject.addArg("@emp_address", txtAddress.getText().toString());
                serialObject.addArg("@emp_add", txtEmpLevel.getText().toString());
                serialObject.addArg("@telephone", txtPhoneNumber.getText().toString());
                serialObject.addArg("@contacter_name", txtContact.getText().toString());
                serialObject.addArg("@contacter_relation", txtContactRelation.getText().toString());
                serialObject.addArg("@contacter_tel", txtContactPhone.getText().toString());
                serialObject.addArg("@user_id", myApplication.getUserID());
                // The same cropped bitmap is passed twice, with sizes 240x240 and 72x72. Both
                // arguments are omitted when no photo was cropped.
                if (mBmp != null) {
                    serialObject.addArg("@photo",utils.bitmapToArray(mBmp, 240,240));
                    serialObject.addArg("@icon",utils.bitmapToArray(mBmp, 72, 72));
                }
                Log.i("aaaa", txtStartDate.getText().toString());
                // An "OK" message closes the activity. Any other message stays on screen as a long
                // toast so the form can be corrected.
                myApplication.sendSocketObject2(serialObject, EmpActivity.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsResp) {
                        if ("OK".equals(jsResp.getString("@message"))) {
                            finish();
                        }
                        else
                            Toast.makeText(EmpActivity.this, jsResp.getString("@message"), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        // Looks up any stored record for this ID number. The reply overwrites the employment
        // fields, including any edits made before it arrives.
        SerialObject serialObject = new SerialObject("sp");
        serialObject.addArg("@sp_name","sp_id_card;1");
        serialObject.addArg("@id_no", getIntent().getStringExtra("IDNo"));
        serialObject.addArg("@user_id",myApplication.getUserID());
        myApplication.sendSocketObject2(serialObject, this, new HttpRepone() {
            @Override
            public void HttpRepone(JsonHelper jsResp) {
                txtEmployeeNo.setText(jsResp.getString("@employee_no"));
                // Keeps the department id in step with the department name shown, so a save
                // without reopening the department dialog still sends the loaded id.
                mDptID = jsResp.getInt("@dpt_id");
                txtStartDate.setText(jsResp.getString("@start_date"));
                txtDptName.setText(jsResp.getString("@dpt_name"));
                txtPosition.setText(jsResp.getString("@position"));
                txtEmpLevel.setText(jsResp.getString("@emp_level"));
                txtMarried.setText(jsResp.getString("@marry"));
                txtPhoneNumber.setText(jsResp.getString("@telephone"));
                txtEdication.setText(jsResp.getString("@education"));
                txtContact.setText(jsResp.getString("@contacter_name"));
                txtContactRelation.setText(jsResp.getString("@contacter_relation"));
                txtContactPhone.setText(jsResp.getString("@contacter_tel"));
                txtHistory.setText(jsResp.getString("@history"));
                // The save button's label comes from the reply's @action, so the server decides
                // the text shown on it.
                btnAdd.setText(jsResp.getString("@action"));
                mEmpNo = jsResp.getInt("@emp_no");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK. A cancelled dialog or camera leaves the fields and
        // state as they were.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // If the dialog omits "DptID", the id becomes 0 while the name is still
                    // replaced.
                    mDptID = data.getIntExtra("DptID", 0);
                    txtDptName.setText(data.getStringExtra("FullName"));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The chosen row's "item" is the text the field takes.
                    String item = ((SerialObject) data.getSerializableExtra("selected")).getStringFieldValue(0, "item");
                    // The "Select" value echoed back by the list dialog picks the target field. A
                    // value matching no tag changes nothing.
                    if ("emp_level".equals(data.getStringExtra("Select"))) {
                        txtEmpLevel.setText(item);
                    }
                    else if ("emp_education".equals(data.getStringExtra("Select"))) {
                        txtEdication.setText(item);
                    }
                    else if ("emp_contact_relation".equals(data.getStringExtra("Select"))) {
                        txtContactRelation.setText(item);
                    }
                    else if ("emp_married".equals(data.getStringExtra("Select"))) {
                        txtMarried.setText(item);
                    }
                    else if ("emp_position".equals(data.getStringExtra("Select"))) {
                        txtPosition.setText(item);
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK){
                    // Only the image view shows the camera thumbnail. mBmp, which the save sends,
                    // keeps the crop made in onCreate.
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    imgPhoto.setImageBitmap(bitmap);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void SocketResult(MyRequestObject requestObject) {
        requestObject.getSerialObject();
        if ("getEmpInfoByIDCard".equals(requestObject.getName())) {
        }
        else if ("SaveEmpInfo".equals(requestObject.getName())) {

        }
    }
}
