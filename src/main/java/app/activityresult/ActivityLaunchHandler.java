package app.activityresult;

import activity.GroupResult;

import androidx.activity.result.contract.ActivityResultContract;

import com.bumptech.glide.ResultLauncher;

import app.wallpaper.contract.ContentContract;

public final class ActivityLaunchHandler extends ResultLauncher {
    public final int kind;
    public final GroupResult host;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityLaunchHandler(GroupResult groupResult, String str, ActivityResultContract resultLauncher, int i) {
        this.kind = i;
        this.host = groupResult;
        this.key = str;
        this.contract = resultLauncher;
    }

    public final void launch(String input) {
        switch (this.kind) {
            case 0:
                GroupResult groupResult = this.host;
                // A null lookup means the key has no request code, so it was never registered or
                // has since been unregistered, and control falls through to the
                // IllegalStateException below.
                Object obj2 = groupResult.requestCodes.get(this.key);
                ContentContract contentContract = (ContentContract) this.contract;
                if (obj2 != null) {
                    int intValue = ((Number) obj2).intValue();
                    // The key is marked pending before dispatch, and the catch removes it again so
                    // that a launch that throws leaves no pending mark behind.
                    groupResult.pendingKeys.add(this.key);
                    try {
                        groupResult.dispatch(intValue, contentContract, input);
                        return;
                    } catch (Exception e) {
                        groupResult.pendingKeys.remove(this.key);
                        throw e;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contentContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
            default:
                GroupResult groupResult2 = this.host;
                Object obj3 = groupResult2.requestCodes.get(this.key);
                ContentContract contentContract2 = (ContentContract) this.contract;
                if (obj3 != null) {
                    int intValue2 = ((Number) obj3).intValue();
                    groupResult2.pendingKeys.add(this.key);
                    try {
                        groupResult2.dispatch(intValue2, contentContract2, "image/*");
                        return;
                    } catch (Exception e2) {
                        groupResult2.pendingKeys.remove(this.key);
                        throw e2;
                    }
                }
                throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contentContract2 + " and input image/*. You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
        }
    }
}
