#!/usr/bin/env python3
"""Recomputes build-exclude.txt (dev-time tool, not run by the build).

Compiles every source file that is not excluded, adds the files that kotlinc or javac names in an
error to the exclusion list, and compiles again, until the compile is green. A file whose
dependencies got excluded fails in turn on the next round; that is how it converges.

  python3 tools/exclude-loop.py                 # start from the whole tree (empty list)
  python3 tools/exclude-loop.py --from-current  # start from the current build-exclude.txt
  python3 tools/exclude-loop.py --out other.txt --max-rounds 40
  python3 tools/exclude-loop.py --daemon        # faster rounds in the Kotlin daemon

Steps: `mvn clean generate-sources` once (AARs, aapt, R classes into target/classes), remembers the
library classes found there, then each round deletes the classes an earlier round compiled (so an
excluded file cannot live on as a stale .class) and runs `mvn -o compile -Dexec.skip` with
-Dbuild.exclude pointing at a scratch list. kotlinc runs first; javac only once kotlinc is green.
Logs: target/exclude-loop/round-N.log. target/exclude-loop/reasons.tsv gives each excluded file the
round it failed in and its first error (a file failing in a later round than its neighbours
mostly lost a dependency). The list being built is target/exclude-loop/exclude.txt (--out is
written only when green).
Errors in stubs/ files cannot be excluded: the loop stops and names them.
"""
import argparse, glob, os, re, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
APP = os.path.join(ROOT, "target", "generated-sources", "app")
STUBS = os.path.join(ROOT, "target", "stubs-flat")
CLASSES = os.path.join(ROOT, "target", "classes")
WORK = os.path.join(ROOT, "target", "exclude-loop")

# kotlinc: "[ERROR] file:///abs/path/File.kt:12:5 message" (also "e: file:///..." when run outside Maven)
KT_ERR = re.compile(r"^(?:\[ERROR\] |e: )file://(/\S+?\.(?:kt|java)):\d+:\d+ ?(.*)")
# javac via maven-compiler-plugin: "[ERROR] /abs/path/File.java:[12,5] message"
JAVA_ERR = re.compile(r"^\[ERROR\] (/\S+?\.(?:java|kt)):\[\d+,\d+\] ?(.*)")
# javac stops at the first "cannot access X / class file for X not found" (a class missing from the
# class path, e.g. the supertype of a library class): exclude every file naming X at once
JAVA_MISSING = re.compile(r"class file for ([\w.$]+) not found")


def tree_files():
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                out.append(os.path.relpath(os.path.join(d, f), SRC))
    return sorted(out)


def write_list(path, items):
    with open(path, "w") as f:
        for p in sorted(set(items)):
            f.write(p + "\n")


def read_list(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def all_files(root):
    s = set()
    for d, _, files in os.walk(root):
        for f in files:
            s.add(os.path.join(d, f))
    return s


def mvn(args, log):
    with open(log, "w") as f:
        return subprocess.run(["mvn", "-B"] + args, cwd=ROOT, stdout=f, stderr=subprocess.STDOUT,
                              stdin=subprocess.DEVNULL).returncode


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--out", default="build-exclude.txt", help="list to write (relative to the project)")
    ap.add_argument("--from-current", action="store_true", help="start from the current --out list")
    ap.add_argument("--max-rounds", type=int, default=60)
    ap.add_argument("--daemon", action="store_true",
                    help="compile in the Kotlin daemon (faster rounds; the daemon stays up to 2 h after)")
    ap.add_argument("--no-prep", action="store_true", help="reuse target/ (library classes snapshot must exist)")
    a = ap.parse_args()
    out = os.path.join(ROOT, a.out)
    os.makedirs(WORK, exist_ok=True)
    snap = os.path.join(ROOT, "target", "library-classes.txt")
    t0 = time.time()
    if not a.no_prep or not os.path.exists(snap):
        print("[loop] mvn clean generate-sources (AARs, aapt, R) ...", flush=True)
        os.makedirs(WORK, exist_ok=True)
        log = os.path.join("/tmp", f"exclude-loop-prep-{os.getpid()}.log")
        if mvn(["clean", "generate-sources"], log) != 0:
            sys.exit(f"[loop] preparation failed, see {log}")
        os.makedirs(WORK, exist_ok=True)
        os.replace(log, os.path.join(WORK, "prep.log"))
        write_list(snap, all_files(CLASSES))
    library = set(read_list(snap))

    tree = tree_files()
    tree_set = set(tree)
    excluded = set(read_list(out)) & set(tree) if a.from_current else set()
    scratch = os.path.join(WORK, "exclude.txt")
    reasons = {}  # file -> (round, first error message)
    for rnd in range(1, a.max_rounds + 1):
        for f in all_files(CLASSES) - library:  # classes of an earlier round
            os.remove(f)
        write_list(scratch, excluded)
        log = os.path.join(WORK, f"round-{rnd}.log")
        t = time.time()
        rc = mvn(["-o", "compile", "-Dexec.skip=true", f"-Dbuild.exclude={scratch}",
                  f"-Dkotlin.compiler.daemon={'true' if a.daemon else 'false'}"], log)
        failing, stub_errors, missing, unknown = set(), set(), set(), set()
        with open(log, errors="replace") as f:
            for line in f:
                mm = JAVA_MISSING.search(line)
                if mm:
                    missing.add(mm.group(1).split(".")[-1].split("$")[0])
                m = KT_ERR.match(line) or JAVA_ERR.match(line)
                if not m:
                    continue
                p = os.path.normpath(m.group(1))
                rel = None
                for base in (APP, SRC, STUBS):
                    if p.startswith(base + os.sep):
                        rel = os.path.relpath(p, base)
                # the compiled copy holds src/main/java (less the list) and the stubs, at the same paths
                if rel in tree_set:
                    failing.add(rel)
                    reasons.setdefault(rel, (rnd, m.group(2).strip()))
                elif rel is not None and os.path.exists(os.path.join(STUBS, rel)):
                    stub_errors.add(rel)
                else:
                    unknown.add(p)
        if missing:
            words = re.compile(r"\b(?:%s)\b" % "|".join(map(re.escape, sorted(missing))))
            for p in tree_set - excluded:
                with open(os.path.join(SRC, p), errors="replace") as f:
                    if words.search(f.read()):
                        failing.add(p)
            print(f"[loop] missing class file(s) {sorted(missing)}: excluding every file that names them")
        new = failing - excluded
        print(f"[loop] round {rnd}: rc={rc}, {len(tree) - len(excluded)} files in, "
              f"{len(failing)} failing ({len(new)} new), {time.time() - t:.0f} s", flush=True)
        if unknown:
            print("[loop] errors in files outside src/main/java and stubs/:\n  " + "\n  ".join(sorted(unknown)))
        if stub_errors:
            named = sorted(os.path.relpath(g, ROOT) for r in stub_errors
                           for g in glob.glob(os.path.join(ROOT, "stubs", "*", r)))
            print("[loop] errors in stand-ins (fix them; stubs/ cannot be excluded):\n  "
                  + "\n  ".join(named) + f"\n[loop] see {log}")
            sys.exit(1)
        if rc == 0:
            write_list(out, excluded)
            with open(os.path.join(WORK, "reasons.tsv"), "w") as f:
                f.write("file\tround\tfirst error\n")
                for p in sorted(excluded):
                    r, msg = reasons.get(p, (0, "(excluded before the first round)"))
                    f.write(f"{p}\t{r}\t{msg}\n")
            print(f"[loop] green: {len(excluded)} of {len(tree)} files excluded, list written to {a.out} "
                  f"({time.time() - t0:.0f} s)")
            return
        if not new:
            sys.exit(f"[loop] the build fails but names no new file; read {log}")
        excluded |= new
    sys.exit("[loop] not converged within --max-rounds")


if __name__ == "__main__":
    main()
