package rcs.akbd.inf;

/**
 * Notified when a tool is shown or hidden; registered through ITool.
 */
public interface ITool$OnToolShowHideListener {
    void onToolShow(int i);

    void onToolHide(int i);
}
