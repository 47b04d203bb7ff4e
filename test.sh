#!/bin/sh
set -e
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] || { apt-get update && apt-get install -y aapt android-framework-res; }
mvn -B clean test
