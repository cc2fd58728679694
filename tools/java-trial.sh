#!/bin/bash
# usage: tools/java-trial.sh  (dev tool) compiles every excluded Java file with the Kotlin files that compile now,
# so that javac reports the Java files' own errors (it runs only once kotlinc passes). Errors -> target/scc/errors.txt
# With --all, every excluded file is compiled (but those in target/scc/keepout.txt), less the Kotlin files that fail.
cd "$(git rev-parse --show-toplevel)"; mkdir -p target/scc
if [ "$1" = --all ]; then cp target/scc/keepout.txt target/scc/java-exclude.txt
else grep -v '\.java$' build-exclude.txt > target/scc/java-exclude.txt; fi
grep -x 'io/realm/RealmAppModuleMediator.java' build-exclude.txt >> target/scc/java-exclude.txt
for round in $(seq 1 25); do
  mvn -o -q -B -Dstyle.color=never compile -Dexec.skip -Dbuild.exclude=target/scc/java-exclude.txt > target/scc/trial.log 2>&1
  sed 's/\x1b\[[0-9;]*m//g' target/scc/trial.log | grep -E '^\[ERROR\] (file://)?/' | sed -E "s#file://##; s#$PWD/target/generated-sources/app/##" | sort -u > target/scc/errors.txt
  kt=$(grep -oE '^\[ERROR\] [^ :]+\.kt' target/scc/errors.txt | sed 's/^\[ERROR\] //' | sort -u)
  [ -z "$kt" ] && break
  echo "round $round: leaving out $(echo "$kt" | wc -l) Kotlin files that fail"; echo "$kt" >> target/scc/java-exclude.txt
done
echo "java errors: $(grep -c '\.java' target/scc/errors.txt)"
