#!/usr/bin/env python3
# Writes src/main/AndroidManifest.xml: every activity and service of the code that is compiled
# (target/classes, after a build), the application class when it is compiled. A developer's aid.
import os, re, subprocess
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = 'src/main/java'
CLASSES = os.environ.get('CLASSES', 'target/classes')
acts, svcs = [], []
for base, _, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith('.kt') or re.search(r'\.\d+\.kt$', f): continue
        txt = open(os.path.join(base, f), encoding='utf-8').read()
        for m in re.finditer(r'^(?:open )?class (\w+)\s*(?:<[^>]*>)?\s*:\s*([\w.]+)', txt, re.M):
            name, sup = m.group(1), m.group(2)
            pkg = re.search(r'^package ([\w.]+)', txt, re.M).group(1)
            fq = pkg + '.' + name
            if not os.path.exists(CLASSES + '/' + fq.replace('.', '/') + '.class'): continue
            if name.endswith('Activity') and sup in ('BaseActivity', 'AppCompatActivity', 'FragmentActivity', 'Activity'):
                acts.append(fq)
            elif sup in ('Service', 'FirebaseMessagingService'):
                svcs.append((fq, sup))
NOBAR = {'CreatePasswordActivity', 'DetailTaskActivity', 'AssignGroupActivity', 'SettingActivity', 'UpdateInfoActivity', 'TaskGroupActivity'}
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="pm.baoviet.office"', '    android:versionCode="3923"', '    android:versionName="3.9.23">', '',
       '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />', '',
       '    <uses-permission android:name="android.permission.INTERNET" />',
       '    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />',
       '    <uses-permission android:name="android.permission.CAMERA" />',
       '    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />',
       '    <uses-permission android:name="android.permission.ACCESS_WIFI_STATE" />',
       '    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />', '',
       '    <application'] + (['        android:name=".BvOfficeApplication"'] if os.path.exists(CLASSES + '/pm/baoviet/office/BvOfficeApplication.class') else []) + ['        android:allowBackup="false"',
       '        android:icon="@mipmap/ic_launcher"', '        android:label="@string/app_name"',
       '        android:theme="@style/AppTheme">']
for a in sorted(acts):
    short = a[len('pm.baoviet.office'):]
    theme = ' android:theme="@style/AppTheme.NoActionBar"' if a.split('.')[-1] in NOBAR else ''
    if a.endswith('.SplashActivity'):
        out += ['        <activity android:name="%s" android:exported="true"%s>' % (short, theme),
                '            <intent-filter>', '                <action android:name="android.intent.action.MAIN" />',
                '                <category android:name="android.intent.category.LAUNCHER" />', '            </intent-filter>',
                '        </activity>']
    else:
        out.append('        <activity android:name="%s"%s />' % (short, theme))
for s, sup in sorted(svcs):
    short = s[len('pm.baoviet.office'):]
    if sup == 'FirebaseMessagingService':
        out += ['        <service android:name="%s" android:exported="false">' % short, '            <intent-filter>',
                '                <action android:name="com.google.firebase.MESSAGING_EVENT" />', '            </intent-filter>', '        </service>']
    else:
        out.append('        <service android:name="%s" />' % short)
# what the manifest merger brings from the AARs: the Play services version, Picasso's context provider, the provider that initialises FirebaseApp
# (from res/values/google_services.xml) and the component registrars that messaging needs
out += ['        <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version" />']
out += ['        <provider android:name="com.squareup.picasso.PicassoProvider"',
        '            android:authorities="pm.baoviet.office.uat.com.squareup.picasso" android:exported="false" />']
out += ['        <provider android:name="com.google.firebase.provider.FirebaseInitProvider"',
        '            android:authorities="pm.baoviet.office.uat.firebaseinitprovider" android:exported="false" />',
        '        <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">']
for r in ('installations.FirebaseInstallationsRegistrar', 'messaging.FirebaseMessagingRegistrar'):
    out += ['            <meta-data android:name="com.google.firebase.components:com.google.firebase.%s"' % r,
            '                android:value="com.google.firebase.components.ComponentRegistrar" />']
out += ['        </service>', '    </application>', '</manifest>', '']
open('src/main/AndroidManifest.xml', 'w').write('\n'.join(out))
print(len(acts), 'activities', len(svcs), 'services')
