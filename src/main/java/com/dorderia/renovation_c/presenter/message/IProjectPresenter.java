/*
 * Interface with no methods, implemented by ProjectPresenter.
 */
package com.dorderia.renovation_c.presenter.message;

public interface IProjectPresenter {
}
