/* Stand-in for the HuoUnion channel SDK's Application base class (not available here). */
package com.huosdk.huounion.sdk;

import android.app.Application;

public class HuoUnionApplication extends Application {
}
