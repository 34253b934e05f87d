package com.talvaria.scanner.activity;

/**
 * The payment card screen: the ID card screen under its own name.
 */
public class Payment_Card_Activity extends Id_CardActivity {
}
