#!/bin/bash
# Run before mvn (and whenever android-deps.xml changes): installs Debian's aapt and framework-res
# if missing, resolves and unpacks the AARs and writes .android-deps/ (the parent POM of pom.xml,
# sanitized AAR res for aapt).
set -euo pipefail
cd "$(dirname "$0")/.."
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] || {
  echo "installing aapt + android-framework-res (Debian)"
  apt-get update >/dev/null
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res >/dev/null; }
python3 tools/android_deps.py
