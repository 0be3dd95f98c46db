/*
 * Hosts the Flutter UI in a plain FlutterActivity with no native additions.
 */
package com.dralevo.jizhuapp9

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
