/*
 * Declares a presenter bound to an EntityView of WebBean, adding no members of its own.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.WebBean;
import com.ixvafen.helloSchool.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean>> {
}
