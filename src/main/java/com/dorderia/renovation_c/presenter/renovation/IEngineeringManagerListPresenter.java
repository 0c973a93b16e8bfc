/*
 * Contract for EngineeringManagerListPresenter: requestList needs a Context to look up the token,
 * plus the project id.
 */
package com.dorderia.renovation_c.presenter.renovation;

import android.content.Context;

public interface IEngineeringManagerListPresenter {

    void requestList(Context context, String projectId);
}
