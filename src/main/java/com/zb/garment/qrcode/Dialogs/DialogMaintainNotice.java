/*
 * Shows a maintenance notice whose texts, button label, ids and routing all come from row 0 of the
 * SerialObject passed as "in_object". type_id chooses the icon and the action of OK: 28 opens
 * SetProcedureActivity, 2 opens DialogMachineTrouble, and any other value opens DialogWIPTicket
 * for a result and then reports back to the server. noticeDelay is called with 15 on open, 60 or
 * 300 on the first two OK paths, and 0 on cancel or when the server reply arrives.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;
import com.zb.garment.qrcode.SetProcedureActivity;

public class DialogMaintainNotice extends BaseDialog {
	private Context mContext;
	private TextView txtTitle,txtLine1,txtLine2,txtLine3,txtLine4,
			txtHearder1,txtHearder2,txtHearder3,txtHearder4;
	private Button btnOK,btnCancel;
	private ImageView imgNotice;
	/**
	 * These are assigned at the end of onCreate, after the listeners are attached. A click can
	 * only come later, so the listeners and onActivityResult read the filled values.
	 */
	private Integer recordID,typeID,empNo,refID;
	private MyApplication myApplication;
	/**
	 * Set only when typeID is 28, and only the type 28 branch passes them on.
	 */
	private String employeeName,ftyNo;
			
	private static final String SETTINGFILE = "setting";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_maintain_notice);
		
		this.setFinishOnTouchOutside(false);
		
		myApplication=(MyApplication)super.getApplication();
		txtTitle = (TextView) super.findViewById(R.id.txt_title);
		txtLine1 = (TextView) super.findViewById(R.id.txt_line1);
		txtLine2 = (TextView) super.findViewById(R.id.txt_line2);
		txtLine3 = (TextView) super.findViewById(R.id.txt_line3);
		txtLine4 = (TextView) super.findViewById(R.id.txt_line4);
		txtHearder1=(TextView)super.findViewById(R.id.txt_header1);
		txtHearder2=(TextView)super.findViewById(R.id.txt_header2);
		txtHearder3=(TextView)super.findViewById(R.id.txt_header3);
		txtHearder4=(TextView)super.findViewById(R.id.txt_header4);
		btnOK = (Button) super.findViewById(R.id.btn_ok);
		btnCancel = (Button) super.findViewById(R.id.btn_cancel);
		imgNotice=(ImageView)findViewById(R.id.img_notice);
		
		// Called on every open, before the notice contents are read.
		myApplication.noticeDelay(15);
		
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons stop the ringtone first, whatever action follows.
				myApplication.stopRingtone();
				if (typeID==28) { //进数支援
					myApplication.noticeDelay(60);
					Intent i = new Intent(DialogMaintainNotice.this, SetProcedureActivity.class);
					i.putExtra("action", "set_procedure");
					i.putExtra("emp_no", empNo);
					i.putExtra("ref_id", refID);
					i.putExtra("record_id", recordID);
					i.putExtra("employee_name", employeeName);
					i.putExtra("fty_no", ftyNo);


					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					DialogMaintainNotice.this.finish();
				}else if (typeID==2){
					// 60*5 gives 300, a longer value than the 60 used for type 28.
					myApplication.noticeDelay( 60*5); //延时自动忽略维修通知框
					Intent i = new Intent(DialogMaintainNotice.this, DialogMachineTrouble.class);
					i.putExtra("record_id", recordID);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					DialogMaintainNotice.this.finish();
				}else {
					// Unlike the other two branches this one does not finish. The dialog stays
					// open and waits for the ticket result under request code 2.
					Intent i = new Intent(DialogMaintainNotice.this, DialogWIPTicket.class);
					i.putExtra("emp_no", empNo);
					i.putExtra("ref_id", refID);
					i.putExtra("type_id", typeID);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					DialogMaintainNotice.this.startActivityForResult(i, 2);
				}
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myApplication.stopRingtone();
				
				// finish does not end this method, so noticeDelay(0) still runs after it.
				DialogMaintainNotice.this.finish();
				myApplication.noticeDelay(0);
			}
		});
		
		// Every field is read from row 0 of the extra, so the sender has to supply at least one
		// row.
		SerialObject so = (SerialObject) this.getIntent().getSerializableExtra("in_object");
		txtTitle.setText(so.getStringFieldValue(0, "title"));
		txtHearder1.setText(so.getStringFieldValue(0, "header1"));
		txtHearder2.setText(so.getStringFieldValue(0, "header2"));
		txtHearder3.setText(so.getStringFieldValue(0, "header3"));
		txtHearder4.setText(so.getStringFieldValue(0, "header4"));
		txtLine1.setText(so.getStringFieldValue(0, "line1"));
		txtLine2.setText(so.getStringFieldValue(0, "line2"));
		txtLine3.setText(so.getStringFieldValue(0, "line3"));
		txtLine4.setText(so.getStringFieldValue(0, "line4"));
		btnOK.setText(so.getStringFieldValue(0, "action"));
		// type_id drives the icon choice below, and types other than 0, 2, 3 and 28 keep the
		// layout's default image.
		recordID = so.getIntegerField(0, "record_id");
		typeID = so.getIntegerField(0, "type_id");
		empNo = so.getIntegerField(0, "set_emp_no");
		refID = so.getIntegerField(0, "set_ref_id");
		if (typeID==0){
			imgNotice.setImageResource(R.drawable.repair);
		}else if (typeID==2){
			imgNotice.setImageResource(R.drawable.sewing_machine);
		}else if (typeID==3){
			imgNotice.setImageResource(R.drawable.waiting_room);
		}else if (typeID==28) {
			employeeName = so.getStringFieldValue(0, "employee_name");
			ftyNo = so.getStringFieldValue(0, "fty_no");
			imgNotice.setImageResource(R.drawable.process_help);
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is ignored. Code 2 sends the maintain request with an empty work number whatever
		// resultCode is.
		if (requestCode == 1) {
			return;
		} else if (requestCode ==2) {
			String workNo = "";

			SerialObject request = new SerialObject("rs");
			request.addArg("@sp_name", "sp_ad_maintain;2");
			request.addArg("@emp_no", myApplication.getUserID());
			request.addArg("@record_id", recordID);
			request.addArg("@type_id", typeID);
			request.addArg("@work_no", workNo);
			// The request name matches the check in SocketResult, which closes the dialog when the
			// reply comes back.
			myApplication.sendSocketObject2("Push_MaintainNoticeReturn", request, this);
		}

	}
	
	@Override
	public void SocketResult(MyRequestObject obj) {
		super.SocketResult(obj);
		obj.getSerialObject();
		
		if ("Push_MaintainNoticeReturn".equals(obj.getName().toString())) { //维修响应通知
			// Like Cancel, this resets noticeDelay to 0, but only after the server has answered.
			myApplication.noticeDelay(0);
			DialogMaintainNotice.this.finish();
			return;
		}
	}
	
}
