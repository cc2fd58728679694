#!/bin/sh
# Dev-time: runs aapt v1 over src/main/res plus the library res that a sample build unpacked
# (SAMPLE=/tmp/res-sample after `mvn -B -q verify` there). Output in /tmp/rescheck.
set -e
HERE=$(cd "$(dirname "$0")/.." && pwd)
SAMPLE=${SAMPLE:-/tmp/res-sample}
OUT=${OUT:-/tmp/rescheck}
mkdir -p "$OUT/r"
cat > "$OUT/AndroidManifest.xml" <<'M'
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.evnetra.hellobot">
    <uses-sdk android:minSdkVersion="24" android:targetSdkVersion="34" />
    <application android:label="@string/app_name" android:theme="@style/AppTheme" />
</manifest>
M
# the sample's command, with our manifest, output and res first
python3 - "$SAMPLE/target/aar-work/aapt-command.txt" "$HERE/src/main/res" "$OUT" > "$OUT/cmd.sh" <<'P'
import sys, shlex
args = [a.strip().rstrip('\\').strip() for a in open(sys.argv[1]).read().split('\n')]
args = [a for a in args if a]
res, out = sys.argv[2], sys.argv[3]
o = []
i = 0
while i < len(args):
    a = args[i]
    if a == '-M': o += ['-M', out + '/AndroidManifest.xml']; i += 2; continue
    if a == '-J': o += ['-J', out + '/r']; i += 2; continue
    if a == '-F': o += ['-F', out + '/resources.ap_']; i += 2; continue
    if a == '-S' and args[i + 1].endswith('/src/main/res'): i += 2; continue
    if a == '-S' and not any(x == '-S' for x in o): o += ['-S', res]
    o.append(a); i += 1
print(' '.join(shlex.quote(x) for x in o))
P
sh "$OUT/cmd.sh"
