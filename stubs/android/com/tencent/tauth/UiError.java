// Stand-in for QQ Connect's UiError: the type of a failed QQ call's error (the stand-in Tencent reports none).
package com.tencent.tauth;

public class UiError {
}
