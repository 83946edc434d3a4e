/*
 * Password-change dialog: it checks three fields locally, then sends the user id, old password and
 * new password as a stored-procedure request through MyApplication.sendSocketObject2. An empty
 * "@message" in the reply means success, which shows a toast and closes the dialog; any other
 * message is shown inline. Every edit to any field hides the message through showMessage("").
 * SocketResult applies the same success handling to results named "ChangePassword" and shows the
 * "@message" of results with other names. Focus and the soft keyboard start on the old-password
 * field.
 */
package com.zb.garment.qrcode.Dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.x7.socket.JsonHelper;
import com.x7.socket.MyRequestObject;
import com.x7.socket.SerialObject;
import com.zb.garment.qrcode.HttpRepone;
import com.zb.garment.qrcode.MyApplication;
import com.zb.garment.qrcode.R;

public class DialogPassword extends BaseDialog {

    TextView txtMessage;
    EditText txtOldPassword;
    EditText txtNewPassword1;
    EditText txtNewPassword2;
    TextView btnSave;
    TextView btnCance;

    /**
     * The application object supplies the current user id and the request sender used on save.
     */
    MyApplication myApplication;

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        myApplication=(MyApplication) getApplication();
        setFinishOnTouchOutside(false);

        txtMessage=(TextView) findViewById(R.id.txt_message);
        txtOldPassword=(EditText) findViewById(R.id.txt_old_password);
        txtNewPassword1=(EditText) findViewById(R.id.txt_new_password1);
        txtNewPassword2=(EditText) findViewById(R.id.txt_new_password2);
        btnSave=(TextView) findViewById(R.id.btn_save);
        btnCance=(TextView) findViewById(R.id.btn_cancel);

        // All three watchers hide the message after each edit, so an error disappears as soon as
        // the user starts correcting input.
        txtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                showMessage("");
            }
        });
        txtNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                showMessage("");
            }
        });
        txtNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                showMessage("");
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: old password, new password, confirmation, then match.
                // The first failure shows its prompt, focuses the offending field and returns
                // before anything is sent.
                if("".equals(txtOldPassword.getText().toString()))
                {
                    showMessage("请输入原密码");
                    txtOldPassword.requestFocus();
                    return;
                }
                if("".equals(txtNewPassword1.getText().toString()))
                {
                    showMessage("请输入新密码");
                    txtNewPassword1.requestFocus();
                    return;
                }
                if("".equals(txtNewPassword2.getText().toString()))
                {
                    showMessage("请再次输入新密码");
                    txtNewPassword2.requestFocus();
                    return;
                }
                if(!txtNewPassword1.getText().toString().equals(txtNewPassword2.getText().toString()))
                {
                    // The fields are cleared before the message is shown. setText fires the
                    // watchers, and their showMessage("") would otherwise hide the mismatch
                    // message straight away.
                    txtNewPassword1.setText("");
                    txtNewPassword2.setText("");
                    showMessage("两次输入新密码不一致");
                    txtNewPassword1.requestFocus();
                    return;
                }
                // The request names the stored procedure in "@sp_name" and passes the user id, old
                // password and first new password as named arguments. The reply is handled by the
                // callback passed below.
                SerialObject serialObject=new SerialObject("sp");
                serialObject.addArg("@sp_name","sp_ad_login;4");
                serialObject.addArg("@user_id",myApplication.getUserID());
                serialObject.addArg("@old_password",txtOldPassword.getText().toString());
                serialObject.addArg("@new_password",txtNewPassword1.getText().toString());
                myApplication.sendSocketObject2(serialObject,DialogPassword.this, new HttpRepone() {
                    @Override
                    public void HttpRepone(JsonHelper jsonHelper) {
                        // An empty @message means the change succeeded: the dialog shows a toast
                        // and closes. Otherwise it shows the server's @message.
                        if("".equals(jsonHelper.getString("@message")))
                        {
                            Toast.makeText(DialogPassword.this,"密码修改成功!",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else
                            showMessage(jsonHelper.getString("@message"));
                    }
                });
            }
        });
        btnCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The field is focused first because showSoftInput opens the keyboard for the view that
        // currently has focus.
        txtOldPassword.requestFocus();
        InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(txtOldPassword,0);
    }
    //endregion

    //region Private Methods
    private void showMessage(String message){
        // An empty message uses INVISIBLE rather than GONE, so the label keeps its space and the
        // form does not shift. The text is still set below, which blanks the label.
        if("".equals(message))
        {
            txtMessage.setVisibility(View.INVISIBLE);
        }
        else
        {
            txtMessage.setVisibility(View.VISIBLE);
        }
        txtMessage.setText(message);
    }
    //endregion

    //region Socket Call Back
    @Override
    public void SocketResult(MyRequestObject myRequestObject) {
        // Only a "ChangePassword" result with an empty "@message" closes the dialog. A
        // "ChangePassword" result with a non-empty message changes nothing here, and results with
        // any other name show their "@message".
        super.SocketResult(myRequestObject);
        SerialObject serialObject=myRequestObject.getSerialObject();
        if("ChangePassword".equals(myRequestObject.getName().toString()))
        {
            if("".equals(serialObject.getString("@message")))
            {
                Toast.makeText(DialogPassword.this,"密码修改成功!",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        else
        {
            showMessage(serialObject.getString("@message"));
        }
    }
    //endregion

}
