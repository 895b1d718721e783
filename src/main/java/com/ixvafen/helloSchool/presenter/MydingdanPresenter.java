/*
 * Presenter with no members; everything comes from the raw BasePresenter type.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;

public class MydingdanPresenter extends BasePresenter {
}
