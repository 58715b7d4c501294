// Stand-in for Google Play services' com.google.android.gms.common.api.Status; holds only the members this project calls.
package com.google.android.gms.common.api;

import unnamed.ConnectionStatus;

public final class Status {
    /** The status code. */
    public final int H;
    /** The connection result behind the status, or null. */
    public final ConnectionStatus Q;

    public Status(int statusCode, ConnectionStatus connectionResult) {
        this.H = statusCode;
        this.Q = connectionResult;
    }
}
