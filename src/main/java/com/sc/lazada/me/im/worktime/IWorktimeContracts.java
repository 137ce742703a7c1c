/*
 * Declares a view and a presenter contract: the presenter loads or saves an a value, and the view
 * shows it or reports the save result.
 */
package com.sc.lazada.me.im.worktime;

import com.microsoft.clarity.t20.a;

public class IWorktimeContracts {
    public interface IView {
        void showWorkTime(a workTime);
        void saveWorkTime(boolean success);
    }

    public interface IPresenter {
        void loadWorkTime();
        void saveWorkTime(a workTime);
    }
}
