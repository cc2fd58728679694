#!/bin/sh
# Installs the Debian packages the build needs (aapt v1 and the API 29 framework-res.apk it
# links against) when they are missing. Run by the pom in the initialize phase.
# Retries while another apt/dpkg holds its lock.
set -e
have() { command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; }
have && exit 0
SUDO=""
[ "$(id -u)" = 0 ] || SUDO="sudo"
echo "[ensure-aapt] installing aapt android-framework-res"
for i in 1 2 3 4 5 6 7 8 9 10; do
  if $SUDO apt-get -o DPkg::Lock::Timeout=120 update -q &&
     DEBIAN_FRONTEND=noninteractive $SUDO apt-get -o DPkg::Lock::Timeout=120 install -y -q --no-install-recommends aapt android-framework-res; then
    break
  fi
  have && break
  echo "[ensure-aapt] apt-get failed (attempt $i), retrying in 15 s"
  sleep 15
done
have || { echo "[ensure-aapt] aapt or framework-res.apk still missing" >&2; exit 1; }
