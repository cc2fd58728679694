/*
 * Callback contract that receives a NotiCenterActivity instance through onNotiCenterCreated.
 */
package app.notice;

import com.evnetra.hellobot.notiCenter.NotiCenterActivity;

public interface NotiCenterHandler {

    void onNotiCenterCreated(NotiCenterActivity notiCenterActivity);

}
