#!/usr/bin/env python3
"""Keeps pom.xml's left-out list: what of src/main/java does not compile yet.

  tools/left-out.py prune [mvn args]   compile; add each file that fails to the list; repeat until
                                       the build compiles; fold folders whose files are all out
                                       (--fast: with each failing file, also those that name its
                                       classes, read rather than compiled: fewer rounds)
  tools/left-out.py try PATTERN...     take patterns (as written in the list) out of the list,
                                       then prune: what still fails comes back in as files
  tools/left-out.py show               print the list
`mvn -Dall=true compile` compiles everything, the list ignored (to see every error at once).
A developer's aid, not part of the build.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")
SRC = os.path.join(ROOT, "src/main/java")
BEGIN, END = "<!--LEFT-OUT-BEGIN-->\n", "<!--LEFT-OUT-END-->"
LINE = '                    <exclude name="%s" unless="all"/>'


def read():
    s = open(POM, encoding="utf-8").read()
    a, b = s.index(BEGIN) + len(BEGIN), s.index(END)
    return s, a, b, re.findall(r'<exclude name="([^"]+)"', s[a:b])


def write(names):
    s, a, b, _ = read()
    body = "".join(LINE % n + "\n" for n in sorted(set(names)))
    open(POM, "w", encoding="utf-8").write(s[:a] + body + s[b:])


def build_dir(args):
    for x in args:
        if x.startswith("-Dbuild.dir="):
            return x.split("=", 1)[1]
    return os.path.join(ROOT, "target")


def failing(args):
    cmd = ["mvn", "-B", "-o", "-q", "compile", "-DskipTests"] + args
    p = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        return set(), out
    gen = os.path.join(build_dir(args), "src-main") + "/"
    bad = set()
    for m in re.finditer(r"(?:e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))", out):
        path = m.group(1)
        if path.startswith(gen) and os.path.exists(os.path.join(SRC, path[len(gen):])):
            bad.add(path[len(gen):])
    if not bad:
        sys.stderr.write(out[-6000:])
        sys.exit("build fails outside src/main/java: see above")
    return bad, out


def fold(names):
    """A folder whose every file is out is written as folder/**."""
    files = set(n for n in names if "*" not in n)
    pats = [n for n in names if "*" in n]
    changed = True
    while changed:
        changed = False
        dirs = sorted(set(os.path.dirname(f) for f in files), key=lambda d: -d.count("/"))
        for d in dirs:
            every = []
            for base, _, fs in os.walk(os.path.join(SRC, d)):
                every += [os.path.relpath(os.path.join(base, f), SRC) for f in fs]
            covered = lambda f: f in files or any(f.startswith(p[:-2]) for p in pats if p.endswith("/**"))
            if every and all(covered(f) or re.search(r"\.\d+\.kt$", f) for f in every):
                files = set(f for f in files if not f.startswith(d + "/"))
                pats = [p for p in pats if not p.startswith(d + "/")] + [d + "/**"]
                changed = True
                break
    return sorted(files) + sorted(pats)


def unfold(names, target):
    """A folded folder/** that holds target is written as its other parts, down to target."""
    for n in names:
        if n.endswith("/**") and target.startswith(n[:-2]) and target != n[:-3]:
            d = n[:-3]
            out = [m for m in names if m != n]
            while d != target and target.startswith(d + "/"):
                step = target[len(d) + 1:].split("/")[0]
                for c in sorted(os.listdir(os.path.join(SRC, d))):
                    if c == step:
                        continue
                    rel = d + "/" + c
                    out.append(rel + "/**" if os.path.isdir(os.path.join(SRC, rel)) else rel)
                d = d + "/" + step
            return out
    return names


DECL = re.compile(r"^(?:(?:public|internal|private|open|abstract|data|sealed|enum|final|inline|"
                  r"annotation|static)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+(\w+)", re.M)


def included(names):
    """The src/main/java files that the list leaves in."""
    out = []
    for base, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(base, f), SRC)
            if re.search(r"\.\d+\.kt$", rel) or not rel.endswith((".kt", ".java")):
                continue
            if rel in names or any(n.endswith("/**") and rel.startswith(n[:-2]) for n in names):
                continue
            out.append(rel)
    return out


def cascade(names, bad):
    """Files that name a class declared only in files going out go out with them (read, not compiled)."""
    out = set(bad)
    while True:
        keep = [f for f in included(names) if f not in out]
        text = {f: open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read() for f in keep}
        kept_decl = set(n for t in text.values() for n in DECL.findall(t))
        gone = set()
        for f in out:
            gone |= set(DECL.findall(open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read()))
        gone -= kept_decl
        if not gone:
            return out
        pat = re.compile(r"\b(" + "|".join(sorted(gone)) + r")\b")
        more = set(f for f, t in text.items() if pat.search(t))
        if not more:
            return out
        out |= more


def prune(args):
    fast = "--fast" in args
    args = [a for a in args if a != "--fast"]
    rounds = 0
    while True:
        bad, out = failing(args)
        _, _, _, names = read()
        if not bad:
            write(fold(names))
            print("compiles; %d entries in the left-out list" % len(read()[3]))
            return
        rounds += 1
        if fast:
            bad = cascade(names, bad)
        print("round %d: %d files fail" % (rounds, len(bad)), flush=True)
        write(names + sorted(bad))


def main():
    cmd = sys.argv[1] if len(sys.argv) > 1 else "show"
    if cmd == "show":
        print("\n".join(read()[3]))
    elif cmd == "prune":
        prune(sys.argv[2:])
    elif cmd == "try":
        pats = [a for a in sys.argv[2:] if not a.startswith("-")]
        args = [a for a in sys.argv[2:] if a.startswith("-")]
        names = read()[3]
        for p in pats:
            names = unfold(names, p.rstrip("*").rstrip("/"))
        write([n for n in names if n not in pats and not any(n.startswith(p.rstrip("*")) for p in pats if p.endswith("**"))])
        prune(args)
    else:
        sys.exit(__doc__)


if __name__ == "__main__":
    main()
