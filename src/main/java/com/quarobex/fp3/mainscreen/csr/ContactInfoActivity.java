/*
 * Shows a contact record in read-only fields and lets the user edit and save it. onCreate binds
 * the views, then either fills contactInfo with fixed demo values (demo mode) or hands it to
 * ReadContactInfoAsync. It then copies contactInfo into the fields and locks them. The action
 * bar's right button switches between Edit and Save through editOrCancelButtonPressed, and the
 * left button cancels. editMode decides which of those paths runs and whether the contact
 * preference opens its picker. Edits stay only in the views until saveData copies them into
 * contactInfo, so a cancel just reloads the fields from the unchanged object.
 */
package com.quarobex.fp3.mainscreen.csr;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BaseMapAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadContactInfoAsync;
import com.quarobex.fp3.async.UpdateContactInfoAsync;
import com.quarobex.fp3.lib.CustomEditText;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.model.ContactInfo;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;

public class ContactInfoActivity extends Activity{

    /**
     * The model the fields are loaded from and saved into; it is overwritten from the views only
     * in setContactInfoFromEditText, or replaced wholesale by the one-argument
     * setEditTextFromContactInfo.
     */
    private ContactInfo contactInfo = new ContactInfo();
    private ContactInfo saveContactInfo = new ContactInfo();
    private CustomEditText etName ;
    private CustomEditText etAddr ;
    private CustomEditText etAddr2 ;
    private CustomEditText etCity ;
    private CustomEditText etState ;
    private CustomEditText etZip ;
    private CustomEditText etPhone ;
    private TextView etContactPref;
    private CustomEditText etCountry ;
    private CustomEditText etEmail;
    private LinearLayout contactInfoEditMode;
    private Button editOrCancelButton;
    /**
     * False means view mode with locked fields; it becomes true on Edit and returns to false in
     * toggleToViewMode.
     */
    private boolean editMode = false;
    private Dialog alert;
    private ListItems[] listItemsArr;
    private BaseMapAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactinfo);

        mapViewsToObjects();

        // Outside demo mode the async read gets this same contactInfo instance, and the fields are
        // filled right after from whatever it holds at that moment.
        if(AppState.getInstance().inDemoMode()){
            setDemoContactInfo();
        }else{
            getContactInfoFromServer();
        }
        setEditTextFromContactInfo();

        // Fields start locked; editing begins only when the right action-bar button is pressed.
        doViewMode();

    }

    @Override
    protected void onStart(){
        super.onStart();

        ActionBarTitle.getInstance().setTitleLayoutWithEditMode(getString(R.string.contact_info),this, true,getString(R.string.cancel), getString(R.string.edit));

        // The back control gets a click handler only on API levels above KITKAT_WATCH.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(v);
            }

        });
        }
        // This button is Edit in view mode and Save in edit mode; its label is swapped in
        // editOrCancelButtonPressed and toggleToViewMode.
        ActionBarTitle.getInstance().getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOrCancelButtonPressed();
            }

        });

        // The left button is visible only during edit mode, so cancel can be reached only then.
        ActionBarTitle.getInstance().getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButtonPressed();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    public void  setData()
    {
        setDemoContactInfo();
    }

    /**
     * Fills only the model; setEditTextFromContactInfo must run afterwards for the values to
     * appear, as onCreate does.
     */
    public void  setDemoContactInfo()
    {
        contactInfo.setName("Demo Company");
        contactInfo.setAddr1("100 Sample Street");
        contactInfo.setAddr2("");
        contactInfo.setCity("Sampletown");
        contactInfo.setState("CA");
        contactInfo.setZip("00000");
        contactInfo.setCountry("USA");
        contactInfo.setPhone("(555) 010-0000");
        contactInfo.setEmail("info@company.example");
        contactInfo.setContactPreference("Email");
    }

    /**
     * The only place where view contents reach the model, and it is called only from saveData. The
     * preference is read from its TextView, so it carries whatever the picker dialog last set.
     */
    public void  setContactInfoFromEditText()
    {
        contactInfo.setName(etName.getText().toString());
        contactInfo.setAddr1(etAddr.getText().toString());
        contactInfo.setAddr2(etAddr2.getText().toString());
        contactInfo.setCity(etCity.getText().toString());
        contactInfo.setState(etState.getText().toString());
        contactInfo.setZip(etZip.getText().toString());
        contactInfo.setCountry(etCountry.getText().toString());
        contactInfo.setPhone(etPhone.getText().toString());
        contactInfo.setEmail(etEmail.getText().toString());
        contactInfo.setContactPreference(etContactPref.getText().toString());
    }

    /**
     * Passes this activity and its own contactInfo reference; nothing here waits for the read or
     * refreshes the views afterwards.
     */
    public void  getContactInfoFromServer()
    {
        new ReadContactInfoAsync(this, contactInfo);
    }

    public void finishActivity(View v)
    {
        finish();
    }

    public void mapViewsToObjects()
    {
        contactInfoEditMode = (LinearLayout) findViewById(R.id.contact_info_edit_linear_edit);
        etName = (CustomEditText) findViewById(R.id.contact_info_edit_name_id);
        etAddr = (CustomEditText) findViewById(R.id.contact_info_edit_addr1_id);
        etAddr2 = (CustomEditText) findViewById(R.id.contact_info_edit_addr2_id);
        etCity = (CustomEditText) findViewById(R.id.contact_info_edit_city_id);
        etState = (CustomEditText) findViewById(R.id.contact_info_edit_state_id);
        etZip = (CustomEditText) findViewById(R.id.contact_info_edit_zip_id);
        etPhone = (CustomEditText) findViewById(R.id.contact_info_edit_phone_id);
        etCountry = (CustomEditText) findViewById(R.id.contact_info_edit_country_id);
        etEmail = (CustomEditText) findViewById(R.id.contact_info_edit_email_id);
        etContactPref = (TextView) findViewById(R.id.contact_info_edit_contact_pref_id);
        // Tapping the preference does nothing in view mode; in edit mode it hides the keyboard,
        // then opens the picker.
        etContactPref.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (editMode){
                    Util.getInstance().hideKeyboardFrom(ContactInfoActivity.this,contactInfoEditMode);
                    selectContactPref();
                }
            }
        });
    }

    /**
     * Replaces the held model with the given object and shows it, so later saves and cancels work
     * on that new object.
     */
    public void  setEditTextFromContactInfo(ContactInfo contactInfo)
    {
        this.contactInfo = contactInfo;
        setEditTextFromContactInfo();
    }

    public void  setEditTextFromContactInfo()
    {
        etName.setText(contactInfo.getName());
        etAddr.setText(contactInfo.getAddr1());
        etAddr2.setText(contactInfo.getAddr2());
        etCity.setText(contactInfo.getCity());
        etState.setText(contactInfo.getState());
        etZip.setText(contactInfo.getZip());
        etCountry.setText(contactInfo.getCountry());
        etPhone.setText(contactInfo.getPhone());
        etEmail.setText(contactInfo.getEmail());
        etContactPref.setText(contactInfo.getContactPreference());
    }

    /**
     * Overloads resolve by static type. The nine CustomEditText fields get the unlocking overload,
     * while etContactPref, declared as TextView, only gets the colour and padding change and stays
     * read-only text set by the picker.
     */
    public void doEditMode()
    {
        setEditMode(etName);
        setEditMode(etAddr);
        setEditMode(etAddr2);
        setEditMode(etCity);
        setEditMode(etState);
        setEditMode(etZip);
        setEditMode(etCountry);
        setEditMode(etPhone);
        setEditMode(etEmail);
        setEditMode(etContactPref);
        // With a non-empty name, the cursor starts there and its delete icon is shown; an empty
        // name leaves focus where it was.
        if (etName.length() > 0) {
            etName.requestFocus();
            etName.showDeleteIcon();
        }
    }

    public void doViewMode()
    {
        setViewMode(etName);
        setViewMode(etAddr);
        setViewMode(etAddr2);
        setViewMode(etCity);
        setViewMode(etState);
        setViewMode(etZip);
        setViewMode(etCountry);
        setViewMode(etPhone);
        setViewMode(etEmail);
        setViewMode(etContactPref);
    }

    /**
     * Focus, click and enabled are all turned off together to lock the field; vertical padding
     * drops to 0 (20,0,20,0 against 20,20,20,20 in edit mode).
     */
    public void setViewMode(CustomEditText editText){
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setClickable(false);
        editText.setEnabled(false);
        editText.hideDeleteIcon();
        editText.setBackgroundColor(getResources().getColor(R.color.black));
        editText.setPadding(20, 0, 20, 0);
    }

    /**
     * Unlocks the field and hides any delete icon; doEditMode shows it again only for the name
     * field.
     */
    public void setEditMode(CustomEditText editText){
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setClickable(true);
        editText.setEnabled(true);
        editText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        editText.setPadding(20, 20, 20, 20);
        editText.hideDeleteIcon();
    }

    public void setViewMode(TextView editText){
        editText.setBackgroundColor(getResources().getColor(R.color.black));
        editText.setPadding(20, 0, 20, 0);
    }

    public void setEditMode(TextView editText){
        editText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
        editText.setPadding(20, 20, 20, 20);
    }

    public void selectContactPref(){

        // A new dialog is built on every tap. Because it is not cancelable, back and outside
        // touches do not close it; only the close button or choosing an item does.
        alert = new Dialog(this);
        alert.setCancelable(false);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_basemap);
        ((TextView) alert.findViewById(R.id.standard_title_dialog)).setText("Select Contact Preference");
        Button next = (Button) alert.findViewById(R.id.autotune_basemap_close);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        if(!(this.isFinishing())) {
            alert.show();
        }
        // Order matters: the click handler maps positions 0, 1 and 2 to these same three labels,
        // so reordering one means reordering the other.
        listItemsArr = new ListItems[3];
        listItemsArr[0] = new ListItems("Email","");
        listItemsArr[1] = new ListItems("Phone","");
        listItemsArr[2] = new ListItems("None","");

        adapter = new BaseMapAdapter(this,R.layout.list_basemaps, listItemsArr);

        ListView lv = (ListView) alert.findViewById(android.R.id.list);

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The chosen label goes only to the TextView and reaches contactInfo on the next
               // save. For example, picking position 1 shows Phone, and a later Save stores Phone
               // as the preference.
               alert.dismiss();
                switch (position) {
                    case 0:
                        etContactPref.setText("Email");
                        break;
                    case 1:
                        etContactPref.setText("Phone");
                        break;
                    case 2:
                        etContactPref.setText("None");
                        break;
                }
            }
        });
    }

    /**
     * In edit mode this acts as Save: fields are written to the model, and to the server outside
     * demo mode, before switching back. In view mode it enters edit mode: it reloads the fields
     * from contactInfo to drop leftovers from an earlier session, unlocks them and swaps the
     * action-bar buttons.
     */
    public void editOrCancelButtonPressed(){
        if (editMode) {
            saveData();
            Util.getInstance().hideKeyboardFrom(ContactInfoActivity.this,contactInfoEditMode);
            toggleToViewMode();
        }else {
            editMode = true;
            saveContactInfo = contactInfo;
            setEditTextFromContactInfo();
            doEditMode();
            ActionBarTitle.getInstance().getRightButton().setText(getResources().getString(R.string.save));
            ActionBarTitle.getInstance().getLeftButton().setVisibility(View.VISIBLE);
            ActionBarTitle.getInstance().getTitleBackId(this).setVisibility(View.GONE);
        }
    }

    /**
     * Discards edits by reloading the views from contactInfo, which has not changed since the last
     * save.
     */
    public void cancelButtonPressed(){
        setEditTextFromContactInfo();
        toggleToViewMode();
    }

    /**
     * Shared end of both Save and Cancel: it locks the fields, clears editMode and restores the
     * Edit label, the hidden Cancel button and the visible back control.
     */
    public void toggleToViewMode(){
        doViewMode();
        editMode = false;
        Util.getInstance().hideKeyboardFrom(ContactInfoActivity.this,contactInfoEditMode);
        ActionBarTitle.getInstance().getRightButton().setText(getResources().getString(R.string.edit));
        ActionBarTitle.getInstance().getLeftButton().setVisibility(View.GONE);
        ActionBarTitle.getInstance().getTitleBackId(this).setVisibility(View.VISIBLE);
    }

    /**
     * In demo mode the edit stays in memory only; otherwise the updated contactInfo instance is
     * handed to UpdateContactInfoAsync.
     */
    public void saveData(){
        setContactInfoFromEditText();
        if (!AppState.getInstance().inDemoMode()) {
            new UpdateContactInfoAsync(this,contactInfo);
        }
    }
}
