// Stands in for the QQ SDK's UiError (com.tencent.tauth): the app only names the type.
package com.tencent.tauth;

public class UiError {
}
