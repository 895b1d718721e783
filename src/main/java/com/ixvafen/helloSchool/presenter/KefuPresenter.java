/*
 * Presenter with no members of its own, extending the raw BasePresenter type.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;

public class KefuPresenter extends BasePresenter {
}
