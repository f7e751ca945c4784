// Stand-in for Getui's GTCmdMessage: a command receipt; only a listener parameter type here (none are sent).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
