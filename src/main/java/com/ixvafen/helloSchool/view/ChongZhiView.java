package com.ixvafen.helloSchool.view;

/**
 * View of the recharge screen; its presenter calls nothing on it.
 */
public interface ChongZhiView {
}
