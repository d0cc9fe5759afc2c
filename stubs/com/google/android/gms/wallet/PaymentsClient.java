// Stand-in for Play services Wallet's PaymentsClient: only the type of a field, never made or called.
package com.google.android.gms.wallet;

public class PaymentsClient {
    private PaymentsClient() {}
}
