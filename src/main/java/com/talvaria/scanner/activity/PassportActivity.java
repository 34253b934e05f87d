package com.talvaria.scanner.activity;

/**
 * The passport screen: the ID card screen under its own name.
 */
public class PassportActivity extends Id_CardActivity {
}
