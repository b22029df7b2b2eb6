#!/usr/bin/env bash
# Re-create the flat <dependency> block of pom.xml (paste the output between the comment and robolectric).
cd "$(dirname "$0")/.." && python3 tools/resolve-android-deps.py \
  org.jetbrains.kotlin:kotlin-stdlib:2.1.20 androidx.activity:activity-compose:1.9.3 \
  androidx.compose.material:material:1.7.6 androidx.compose.material:material-icons-extended:1.7.6 \
  androidx.compose.material3:material3:1.3.1 androidx.compose.ui:ui:1.7.6 androidx.compose.foundation:foundation:1.7.6 \
  androidx.compose.animation:animation:1.7.6 androidx.compose.ui:ui-tooling:1.7.6 \
  androidx.lifecycle:lifecycle-runtime-compose:2.9.0 androidx.lifecycle:lifecycle-process:2.9.0 \
  androidx.lifecycle:lifecycle-livedata:2.9.0 androidx.lifecycle:lifecycle-viewmodel-ktx:2.9.0 \
  androidx.fragment:fragment-ktx:1.8.5 androidx.appcompat:appcompat:1.7.0 androidx.core:core-ktx:1.15.0 \
  com.google.android.material:material:1.12.0 androidx.navigation:navigation-fragment-ktx:2.9.5 androidx.navigation:navigation-ui-ktx:2.9.5 \
  androidx.datastore:datastore-core-android:1.1.2 androidx.constraintlayout:constraintlayout-core:1.0.4 \
  androidx.credentials:credentials:1.3.0 androidx.credentials:credentials-play-services-auth:1.3.0 \
  com.google.android.libraries.identity.googleid:googleid:1.1.1 \
  com.google.android.play:app-update-ktx:2.1.0 com.google.android.play:review:2.0.2 \
  com.google.firebase:firebase-analytics:22.1.0 com.google.firebase:firebase-crashlytics:19.3.0 \
  com.google.firebase:firebase-messaging:25.0.1 com.google.firebase:firebase-installations:18.0.0 \
  com.google.firebase:firebase-common-ktx:21.0.0 com.google.android.datatransport:transport-runtime:3.3.0 \
  com.facebook.android:facebook-core:17.0.0 \
  io.coil-kt:coil:2.7.0 io.coil-kt:coil-compose:2.7.0 io.coil-kt:coil-gif:2.7.0 \
  com.google.accompanist:accompanist-systemuicontroller:0.36.0 com.vanniktech:android-image-cropper:4.6.0 \
  com.airbnb.android:lottie:6.6.6 com.vanniktech:blurhash:0.3.0 \
  com.google.dagger:dagger:2.57.2 javax.inject:javax.inject:1 com.google.guava:guava:33.5.0-android \
  com.squareup.retrofit2:retrofit:2.11.0 com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0 \
  com.squareup.okhttp3:okhttp:4.12.0 org.jetbrains.kotlinx:kotlinx-serialization-json:1.7.3 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0 org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.9.0 \
  org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8 org.jetbrains.kotlin:kotlin-parcelize-runtime:2.1.20 \
  androidx.databinding:viewbinding:8.7.0 org.bouncycastle:bcprov-jdk18on:1.79 com.google.flatbuffers:flatbuffers-java:24.3.25 com.google.zxing:core:3.5.3 \
  TEST androidx.compose.ui:ui-test-junit4:1.7.6 androidx.compose.ui:ui-test-manifest:1.7.6 \
  androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.7.0 \
  com.squareup.okhttp3:mockwebserver:4.12.0 org.jetbrains.kotlinx:kotlinx-coroutines-test:1.9.0 \
  | sed 's#<artifactId>kotlin-stdlib</artifactId><version>[^<]*#<artifactId>kotlin-stdlib</artifactId><version>${kotlin.version}#'
