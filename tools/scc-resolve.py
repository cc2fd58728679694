# Dev tool: lists the excluded files that declare the names the errors of tools/scc-trial.sh miss, to grow a set
# of files that can only compile together (a dependency cycle the exclusion loop cannot bring in). Run from the repo root.
import re,os,sys,collections
SRC='src/main/java'
excl=set(l.strip() for l in open('target/scc/trial-exclude.txt') if l.strip())
errs=open('target/scc/errors.txt').read().splitlines()
decl={}
for f in excl:
    p=os.path.join(SRC,f)
    if not os.path.exists(p): continue
    t=open(p,errors='ignore').read()
    pm=re.search(r"^package\s+([\w.]+)",t,re.M); pkg=pm.group(1) if pm else ''
    for m in re.finditer(r"\b(?:class|interface|object|typealias|enum)\s+([A-Z]\w*)",t):
        decl.setdefault(m.group(1),set()).add((f,pkg))
add=set(); unres=collections.Counter()
for e in errs:
    m=re.match(r"(?:\[ERROR\] )?(\S+?\.(?:kt|java)):\S* (.*)",e)
    if not m: continue
    f,msg=m.groups()
    names=re.findall(r"Unresolved reference '([A-Z]\w*)'|Cannot access '([A-Z]\w*)'|cannot find symbol.*(?:class|variable) ([A-Z]\w*)|package ([\w.]+) does not exist",msg)
    for tup in names:
        n=[x for x in tup if x]
        if not n: continue
        n=n[0]
        cands=decl.get(n.split('.')[-1] if '.' not in n else '',set())
        if '.' in n:  # package
            cands=set((ff,pk) for ff in excl for pk in [None] if ff.startswith(n.replace('.','/')+'/') and ff.count('/')==n.count('.')+1)
        if not cands: unres[n]+=1; continue
        try: src=open(os.path.join(SRC,f),errors='ignore').read()
        except: src=''
        imp=set(re.findall(r"^import\s+([\w.]+)",src,re.M))
        mypkg=(re.search(r"^package\s+([\w.]+)",src,re.M) or [None,''])[1] if src else ''
        pick=[c for c in cands if c[1] and (c[1]+'.'+n in imp or any(i.startswith(c[1]+'.'+n+'.') for i in imp) or c[1]+'.*' in imp)]
        if not pick: pick=[c for c in cands if c[1]==mypkg]
        if not pick and len(cands)==1: pick=list(cands)
        for c in pick: add.add(c[0])
print('\n'.join(sorted(add)))
print('unresolved-not-excluded:',unres.most_common(25),file=sys.stderr)
