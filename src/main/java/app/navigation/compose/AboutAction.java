/*
 * Runs one of three actions chosen by the id given at construction, each against the stored
 * context. It returns Unit, or the result of ContextTask.perform for id 0.
 */
package app.navigation.compose;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;
import app.persistence.ContextTask;
import kotlin.Unit;

public final class AboutAction implements Function0<Object> {
   public final int actionId;
   public final Context context;

   public AboutAction(final Context context, final int actionId) {
      this.actionId = actionId;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Id 0 delegates to ContextTask, id 1 opens a fixed web page with a view intent, and every
      // other id opens the app's store listing.
      switch(this.actionId) {
         case 0:
            return ContextTask.perform(this.context);
         case 1:
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/example-user/Vanderwaals"));
            this.context.startActivity(intent);
            return Unit.INSTANCE;
         default:
            Context $this$openPlayStore = this.context;
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + $this$openPlayStore.getPackageName()));

            try{
               $this$openPlayStore.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
               $this$openPlayStore.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + $this$openPlayStore.getPackageName())));
            }

            return Unit.INSTANCE;
      }
   }
}
