/*
 * Form for adding an address: the user types details, a name and a phone number, picks a location,
 * and chooses whether it becomes the default. Tapping the map field starts MapActivity with
 * request code 555, and onActivityResult stores the returned address and coordinates. Save passes
 * the typed text, the stored location and isDefault to presenter.addAddress. The presenter's
 * success callback closes the screen.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.NewaddressPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.StateView;

public class NewaddressActivity extends ToolBarActivity<NewaddressPresenter> implements StateView{
    @Bind(R.id.et_intro)
    EditText et_intro;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.et_map)
    TextView et_map;
    @Bind(R.id.sw_default)
    ImageView sw_default;
    @Bind(R.id.sw_default_no)
    ImageView sw_default_no;

    /**
     * address, lng and lat stay null until a map pick succeeds, and save sends them as they are.
     */
    private String address;
    private Float lng;
    private Float lat;
    /**
     * Starts at 1, as the switch shows; the toggle views set it.
     */
    private Integer isDefault = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 555 matches the startActivityForResult call in message, which ties this
        // result to the map pick.
        if (requestCode == 555) {
            // Only RESULT_OK is taken, so a cancelled map pick leaves the previous address.
            if (resultCode == RESULT_OK) {
                address = data.getStringExtra("address");
                // Float.valueOf throws if the lat or lng extra is missing or not a number. For
                // example, "30.5" becomes 30.5f.
                lat = Float.valueOf(data.getStringExtra("lat"));
                lng = Float.valueOf(data.getStringExtra("lng"));
                TextUtil.setText(et_map, address);
            }
        }
    }
    @OnClick({R.id.tv_save,R.id.et_map})
    protected void message(View view){
        switch (view.getId())
        {
            case R.id.tv_save:
                String intro = et_intro.getText().toString();
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                // The keyboard is hidden before the save request is sent.
                hideSoftMethod(et_intro);
                presenter.addAddress(address,lng,lat,isDefault,intro,name,phone);
                break;
            case R.id.et_map:
                // The map opens only when ToolsUtils.isOPen reports true. Otherwise a toast asks
                // the user to turn on GPS and network.
                if (ToolsUtils.isOPen(getContext())){
                    startActivityForResult(MapActivity.class,555);
                }else{
                    ToolsUtils.toast(getContext(),"请打开GPS和网络后重试！");
                }

                break;
        }
    }

    @Override
    public NewaddressPresenter createPresenter() {
        return new NewaddressPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mipmapone;
    }

    @Override
    protected String provideTitle() {
        return "新增地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The two images act as one switch. Tapping sw_default hides it, shows sw_default_no and
        // sets isDefault to 0. Tapping sw_default_no reverses this and sets isDefault back to 1.
        sw_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sw_default.setVisibility(View.GONE);
                sw_default_no.setVisibility(View.VISIBLE);
                isDefault = 0;
            }
        });

        sw_default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sw_default.setVisibility(View.VISIBLE);
                sw_default_no.setVisibility(View.GONE);
                isDefault = 1;
            }
        });
    }

    @Override
    public void verification() {

    }

    @Override
    public void success() {
        // When the presenter reports success, the form closes and returns to the previous screen.
        finishActivity();
    }
}
