/*
 * Presenter typed on ChongZhiView with no members of its own.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.view.ChongZhiView;

public class RechargePresenter extends BasePresenter<ChongZhiView> {
}
