#!/bin/bash
# usage: tools/scc-trial.sh  (reads target/scc/include.txt: files to take out of the exclusion list)
cd "$(git rev-parse --show-toplevel)"; mkdir -p target/scc
grep -vxF -f <(grep -v '^#' target/scc/include.txt | sed '/^$/d') build-exclude.txt > target/scc/trial-exclude.txt
echo "excluded: $(wc -l < target/scc/trial-exclude.txt)"
mvn -o -q -B -Dstyle.color=never compile -Dexec.skip -Dbuild.exclude=target/scc/trial-exclude.txt > target/scc/trial.log 2>&1
echo rc=$?
sed 's/\x1b\[[0-9;]*m//g' target/scc/trial.log | grep -E '^\[ERROR\] (file://)?/' | sed -E "s#file://##; s#$PWD/target/generated-sources/app/##" | sort -u > target/scc/errors.txt
wc -l < target/scc/errors.txt
