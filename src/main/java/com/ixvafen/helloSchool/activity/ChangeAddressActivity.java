/*
 * Edits an existing address. initAllMembersView takes the address id from the intent and asks the
 * presenter for its details, which come back through model to fill the form, coordinates and
 * default flag. Picking a location opens MapActivity for a result and overwrites the shown address
 * and coordinates. Saving sends the form, coordinates, default flag and id to the presenter and
 * closes the screen.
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
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.presenter.ChangeAddressPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

public class ChangeAddressActivity extends ToolBarActivity<ChangeAddressPresenter>
        implements EntityView<DizhiBean> {
    private String addressId;
    /**
     * Default flag sent on save, where 1 marks the default address and 0 does not. It starts at 1
     * and changes only through model or the two toggle images.
     */
    private Integer isDefault = 1;
    /**
     * Holds the last address text picked on the map, but saving reads the map view's text instead.
     */
    private String map;
    private Float lng;
    private Float lat;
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

    @Override
    protected String provideTitle() {
        return "地址详情";
    }

    @Override
    public ChangeAddressPresenter createPresenter() {
        return new ChangeAddressPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mipmapone;
    }

    @OnClick({R.id.tv_save, R.id.et_map})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String addressed = et_map.getText().toString();
                String intro = et_intro.getText().toString();
                String name = et_name.getText().toString();
                String tel = et_phone.getText().toString();
                hideSoftMethod(et_intro);
                presenter.changeAddress(addressed,lng,lat,isDefault,intro,name,tel,addressId);
                // The screen closes right after handing the data to the presenter, without waiting
                // for its result.
                finishActivity();
                break;
            case R.id.et_map:
                // The map opens only when ToolsUtils.isOPen reports true; otherwise a toast asks
                // the user to turn on GPS and network.
                if (ToolsUtils.isOPen(getContext())) {
                    // Request code 444 must match the check in onActivityResult.
                    startActivityForResult(MapActivity.class, 444);
                } else {
                    ToolsUtils.toast(getContext(),"请打开GPS和网络后重试！");
                }
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        addressId = getIntent().getStringExtra("addressId");
        presenter.addressDetail(addressId);
        // Tapping the visible image flips the toggle: it hides that image, shows the other and
        // sets isDefault to match.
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
    public void model(DizhiBean bean) {
        et_intro.setText(bean.intro);
        et_name.setText(bean.name);
        et_phone.setText(bean.tel);
        et_map.setText(bean.addressed);
        // The stored lat and lng strings must parse as floats, since Float.valueOf throws
        // NumberFormatException otherwise.
        lat = Float.valueOf(bean.lat);
        lng = Float.valueOf(bean.lng);
        // Only "0" means not default. Any other value shows the default image but leaves isDefault
        // as it was, normally its initial 1.
        if (bean.defaults.equals("0")) {
            isDefault = 0;
            sw_default.setVisibility(View.GONE);
            sw_default_no.setVisibility(View.VISIBLE);
        } else {
            sw_default.setVisibility(View.VISIBLE);
            sw_default_no.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the map, leaves the previous address and
        // coordinates in place.
        if (requestCode == 444 && resultCode == RESULT_OK) {
            map = data.getStringExtra("address");
            lat = Float.valueOf(data.getStringExtra("lat"));
            lng = Float.valueOf(data.getStringExtra("lng"));
            TextUtil.setText(et_map, map);
        }
    }

}
