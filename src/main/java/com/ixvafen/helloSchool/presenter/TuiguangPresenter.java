/*
 * Declares a presenter with no members beyond what BasePresenter supplies.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;

public class TuiguangPresenter extends BasePresenter {
}
