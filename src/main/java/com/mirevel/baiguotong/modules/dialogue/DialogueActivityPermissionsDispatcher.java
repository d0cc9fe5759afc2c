/*
 * Runs DialogueActivity.needRecord only while the audio recording permission is held, and asks for
 * the permission first if it is missing. needRecordWithPermissionCheck either calls needRecord at
 * once or starts a system request. The activity must then pass its permission result to
 * onRequestPermissionsResult, which calls needRecord if the permission was granted, RecordNeverAsk
 * if it was denied and no rationale should be shown, or RecordDenied otherwise.
 */
package com.mirevel.baiguotong.modules.dialogue;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DialogueActivityPermissionsDispatcher {
  /**
   * Request code that links the result back to this request; any other code reaches the default
   * branch and is ignored.
   */
  private static final int REQUEST_NEEDRECORD = 0;

  private static final String[] PERMISSION_NEEDRECORD = new String[] {"android.permission.RECORD_AUDIO"};

  private DialogueActivityPermissionsDispatcher() {
  }

  static void needRecordWithPermissionCheck(DialogueActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDRECORD)) {
      target.needRecord();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDRECORD, REQUEST_NEEDRECORD);
    }
  }

  static void onRequestPermissionsResult(DialogueActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDRECORD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needRecord();
      } else  {
        // After a denial, a false rationale flag is treated as the user having chosen not to be
        // asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDRECORD)) {
          target.RecordNeverAsk();
        } else {
          target.RecordDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
