// Makes AndroidX AAR dependencies usable by a plain Maven build (Maven 3.8.x).
//
// Run by maven-scripting-plugin (goal eval) in the `initialize` phase. Bindings: `project`, `log`.
//
// Why: AndroidX POMs are written by Gradle. Many AAR dependencies carry no <type>aar</type>
// (Maven then looks for a .jar that does not exist), KMP "root" modules are POM-only, strict
// Gradle versions appear as hard ranges, version families are aligned only by Gradle metadata,
// and Maven never puts an AAR on a class path.
//
// Convention in the pom: every AAR dependency is declared with <type>aar</type> and an exclusion
// *:* -- Maven resolves the union of all scopes before the first mojo runs, so what the pom
// declares must be resolvable as it stands. This script ignores that *:* and collects the real graph.
//
// What it does:
//  1. collects the project's dependency graph with Maven's own resolver (dependencyManagement
//     honoured; each managed entry is applied to both the jar and the aar type), aligning the
//     version families listed in the property `aar.align` (group[:artifactGlob]=version);
//  2. merges the jar/aar variants of one module (highest version, widest scope) and resolves every
//     module: a .jar if one exists, else the .aar (unpacked to target/aars/<g>/<a>-<v>/, res/values
//     patched for Debian's aapt), else nothing (POM-only module);
//  3. publishes each AAR's classes.jar as an ordinary jar into the file repository target/aar-repo
//     and puts that repository first in the project's repositories; with kt.aliases=true (default) each
//     AAR's classes and every jar whose group matches kt.aliases.groups is first patched by
//     build/kt-aliases.groovy (Java-callable aliases for Kotlin '-' names, $default stubs made visible to
//     javac, with kt.aliases.rawParams=true raw parameter types in Kotlin method signatures) and installed
//     into the local repository under the classifier ktalias-<hash of input jar + patcher>; a jar already
//     in the local repository under that classifier is not patched again;
//  4. replaces the project's dependencies with the flattened graph (scopes as derived by Maven,
//     every entry with an exclusion *:* so nothing is collected twice) and makes Maven re-resolve;
//  5. writes target/aars/: tree.txt (the collected graph), dependencies.txt (the flat list), ktalias.txt,
//     aars.txt (package<TAB>res dir<TAB>R.txt<TAB>coordinates<TAB>scope, for the aapt step),
//     removed-attrs.txt (styleable attributes the old framework-res.apk lacks).

import java.security.MessageDigest
import java.util.zip.ZipFile
import org.apache.maven.model.Dependency as MDep
import org.apache.maven.model.Exclusion as MExclusion
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionException
import org.eclipse.aether.collection.UnsolvableVersionConflictException
import org.eclipse.aether.graph.Dependency as ADep
import org.eclipse.aether.graph.Exclusion as AExclusion
import org.eclipse.aether.repository.RemoteRepository
import org.eclipse.aether.installation.InstallRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

// ---- Maven's RepositorySystem: maven-scripting-plugin binds only project and log, so take it from
// the Sisu bean locator that Maven's class-realm manager holds (Maven 3.8.x / 3.9.x).
def realmManager = Thread.currentThread().contextClassLoader.world.@listeners
        .find { it.getClass().name == 'org.eclipse.sisu.plexus.ClassRealmManager' }
def locator = realmManager.@beanLocator
def coreLoader = locator.getClass().classLoader
def repoSystem = locator.locate(coreLoader.loadClass('com.google.inject.Key')
        .get(coreLoader.loadClass('org.eclipse.aether.RepositorySystem'))).iterator().next().value
def session = project.projectBuildingRequest.repositorySession
def target = new File(project.build.directory)
def aarDir = new File(target, 'aars')
def repoDir = new File(target, 'aar-repo')
aarDir.mkdirs(); repoDir.mkdirs()
def repos = new ArrayList(project.remoteProjectRepositories)

// ---- alignment rules: "group[:artifactGlob]=version,..."
def rules = (project.properties.getProperty('aar.align') ?: '').split(/[,\s]+/).findAll { it.contains('=') }.collect {
    def (lhs, v) = it.split('=', 2)
    def (g, a) = lhs.contains(':') ? lhs.split(':', 2) : [lhs, '*']
    [g: g, a: java.util.regex.Pattern.compile(a.replace('.', '\\.').replace('*', '.*')), v: v]
}
def ruleFor = { String g, String a -> rules.find { it.g == g && it.a.matcher(a).matches() } }

// ---- managed versions: project's dependencyManagement (+ imported BOMs), each for jar and aar
def managed = new LinkedHashMap<String, String>()   // "g:a" -> version
project.dependencyManagement?.dependencies?.each { d ->
    if (d.type in ['jar', 'aar', null] && !d.classifier) managed["${d.groupId}:${d.artifactId}".toString()] = d.version
}
def managedDeps = {
    managed.collectMany { ga, v ->
        def (g, a) = ga.split(':')
        ['jar', 'aar'].collect { ext -> new ADep(new DefaultArtifact(g, a, '', ext, v), null) }
    }
}
def toAether = { MDep d ->
    def ext = d.type == 'test-jar' ? 'jar' : (d.type ?: 'jar')
    def cls = d.type == 'test-jar' ? 'tests' : (d.classifier ?: '')
    new ADep(new DefaultArtifact(d.groupId, d.artifactId, cls, ext, d.version), d.scope ?: 'compile', d.optional,
            d.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') }
                    .collect { new AExclusion(it.groupId, it.artifactId, '*', '*') })
}
def direct = project.dependencies.findAll { it.scope != 'system' }.collect(toAether)
def systemDeps = project.dependencies.findAll { it.scope == 'system' }

// verbose: keep the conflict losers in the graph (to see every requested version)
def verboseSession = new org.eclipse.aether.DefaultRepositorySystemSession(session)
verboseSession.setConfigProperty("aether.conflictResolver.verbose" /* ConflictResolver.CONFIG_PROP_VERBOSE */, true)
def collect = { boolean verbose ->
    def req = new CollectRequest()
    req.rootArtifact = new DefaultArtifact(project.groupId, project.artifactId, '', 'pom', project.version)
    req.repositories = repos
    direct.each { req.addDependency(it) }
    managedDeps().each { req.addManagedDependency(it) }
    repoSystem.collectDependencies(verbose ? verboseSession : session, req).root
}
// every node of the (conflict-resolved) graph; the same module can appear twice, once as
// type jar and once as type aar, since Maven tells them apart by extension
def allNodes = { root ->
    def seen = new IdentityHashMap<Object, Boolean>()
    def out = []
    def walk
    walk = { node -> node.children.each { c ->
        if (seen.put(c, true) == null) { out << c; walk(c) }
    } }
    walk(root)
    out
}
def scopeRank = [compile: 4, runtime: 3, provided: 2, test: 1]
def versionCmp = { String x, String y ->
    def px = x.split(/[.-]/), py = y.split(/[.-]/)
    for (int i = 0; i < Math.max(px.length, py.length); i++) {
        def sx = i < px.length ? px[i] : '0', sy = i < py.length ? py[i] : '0'
        int c = (sx.isInteger() && sy.isInteger()) ? (sx as Integer) <=> (sy as Integer) : sx <=> sy
        if (c != 0) return c
    }
    0
}
// one entry per module: highest version, widest scope, aar if any variant says so
def merge = { nodes0 ->
    def byGa = new LinkedHashMap<String, Map>()
    nodes0.each { n ->
        def a = n.artifact; def d = n.dependency
        if (d.optional) return
        def key = "${a.groupId}:${a.artifactId}:${a.classifier}".toString()
        def m = byGa[key]
        def scope = d.scope ?: 'compile'
        if (m == null) {
            byGa[key] = [g: a.groupId, a: a.artifactId, c: a.classifier, v: a.version, scope: scope, ext: a.extension]
        } else {
            if (versionCmp(a.version, m.v) > 0) m.v = a.version
            if ((scopeRank[scope] ?: 0) > (scopeRank[m.scope] ?: 0)) m.scope = scope
            if (a.extension == 'aar') m.ext = 'aar'
        }
    }
    byGa.values()
}

def treeText = { root ->
    def sb = new StringBuilder()
    def walk
    walk = { node, depth -> node.children.each { c ->
        def a = c.artifact
        sb << ('  ' * depth) << "${a.groupId}:${a.artifactId}:${a.extension}:${a.version}:${c.dependency.scope}" << '\n'
        walk(c, depth + 1)
    } }
    walk(root, 0)
    sb.toString()
}

// ---- collect until stable: families in aar.align get their version; every other module gets the
// highest version anyone asks for (Gradle's rule; Maven alone would take the nearest one)
def nodes = null
def lastRoot = null
for (int round = 0; round < 30 && nodes == null; round++) {
    try {
        def all = allNodes(collect(true))
        def want = new LinkedHashMap<String, String>()      // g:a -> version it should have
        def have = new LinkedHashMap<String, Set>()         // g:a -> versions of the winners
        all.each { n ->
            def a = n.artifact
            def ga = "${a.groupId}:${a.artifactId}".toString()
            def r = ruleFor(a.groupId, a.artifactId)
            if (r) want[ga] = r.v
            else if (!want[ga] || versionCmp(a.version, want[ga]) > 0) want[ga] = a.version
            def winner = n.data['conflict.winner'] /* ConflictResolver.NODE_DATA_WINNER, set on losers */ ?: n
            have.computeIfAbsent(ga) { new HashSet() } << winner.artifact.version
        }
        def changed = false
        want.each { ga, v ->
            if (have[ga] && have[ga] != [v] as Set && managed[ga] != v) { managed[ga] = v; changed = true }
        }
        if (!changed) { lastRoot = collect(false); nodes = merge(allNodes(lastRoot)) }
    } catch (DependencyCollectionException e) {
        def conflicts = e.result.exceptions.findAll { it instanceof UnsolvableVersionConflictException }
        def added = false
        conflicts.each { ex ->
            def ends = ex.paths.collect { it[-1] }
            def a = ends[0].artifact
            def ga = "${a.groupId}:${a.artifactId}".toString()
            def r = ruleFor(a.groupId, a.artifactId)
            def v = r ? r.v : ends.collect { n -> n.versionConstraint?.range?.upperBound?.version?.toString() ?: n.artifact.version }
                    .findAll { it }.max { x, y -> versionCmp(x, y) }
            if (v && managed[ga] != v) { managed[ga] = v; added = true }
        }
        if (!added) throw new IllegalStateException('Unresolvable version conflict: ' + e.message, e)
    }
}
if (nodes == null) throw new IllegalStateException('dependency alignment did not settle')

// ---- resolve nodes, unpack AARs, publish classes.jar into the file repository
def resolve = { g, a, c, ext, v ->
    try {
        def req = new ArtifactRequest(new DefaultArtifact(g, a, c ?: '', ext, v), repos, 'project')
        repoSystem.resolveArtifact(session, req).artifact.file
    } catch (ArtifactResolutionException ignored) { null }
}
def packagingOf = { g, a, v ->
    def pom = resolve(g, a, '', 'pom', v)
    def m = pom ? (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/) : null
    m && m.find() ? m.group(1) : 'jar'
}
def frameworkApk = project.properties.getProperty('android.framework.res', '/usr/share/android-framework-res/framework-res.apk')
def fwAttrs = null
def frameworkAttrs = {
    if (fwAttrs == null) {
        def proc = ['aapt', 'dump', 'resources', frameworkApk].execute()
        def out = new StringBuilder(); proc.consumeProcessOutput(out, new StringBuilder()); proc.waitFor()
        fwAttrs = (out =~ /android:attr\/([A-Za-z0-9_]+)/).collect { it[1] } as Set
        if (fwAttrs.isEmpty()) throw new IllegalStateException("no attributes read from ${frameworkApk} (is aapt installed?)")
    }
    fwAttrs
}
def sha1Bytes = { byte[] b -> MessageDigest.getInstance('SHA-1').digest(b).encodeHex().toString() }
def sha1 = { File f -> sha1Bytes(f.bytes) }
def unpack = { File aar, File dir ->
    def stamp = new File(dir, '.unpacked')
    if (stamp.isFile() && stamp.lastModified() >= aar.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.directory) return
            def n = e.name
            if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/')
                    || n.startsWith('libs/') || n.startsWith('assets/') || n.startsWith('META-INF/com/android/')) {
                def out = new File(dir, n); out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
    }
    // Make the AAR's res/values digestible for Debian's aapt (v1, Android 10 framework):
    //  - <id name="x"/> shorthand -> <item type="id" name="x"/>
    //  - declare-styleable entries for framework attributes newer than that framework-res.apk
    //    (e.g. android:lStar, API 31) are dropped and listed in .removed-attrs, so that the aapt step
    //    can alias the R.styleable index field the library code still refers to; the others lose a
    //    format they give again (constraintlayout's android:translationX)
    def removed = []
    if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            def t = f.getText('UTF-8')
            def u = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                     .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            u = u.replaceAll(/(?s)(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, sname, body, close ->
                open + body.replaceAll(/<attr\s+(?:format="[^"]*"\s+)?name="android:([A-Za-z0-9_]+)"[^>]*\/>/) { a, attr ->
                    // a framework attribute is only referenced: a format given again is a redefinition to aapt
                    if (frameworkAttrs().contains(attr)) return a.replaceAll(/\s+format="[^"]*"/, '')
                    removed << "${sname}\t${attr}"
                    return "<!-- ${attr}: not in ${frameworkApk} -->"
                } + close
            }
            if (u != t) f.setText(u, 'UTF-8')
        }
    }
    new File(dir, '.removed-attrs').text = removed.collect { it + '\n' }.join('')
    stamp.text = aar.name
}

// ---- Kotlin alias patch (build/kt-aliases.groovy): for Java written in the Kotlin/Compose compiler's output form
def aliasOn = (project.properties.getProperty('kt.aliases') ?: 'true').trim() == 'true'
def aliasGroups = (project.properties.getProperty('kt.aliases.groups') ?: 'androidx.* org.jetbrains.kotlin org.jetbrains.kotlinx')
        .split(/[,\s]+/).findAll { it }.collect { java.util.regex.Pattern.compile(it.replace('.', '\\.').replace('*', '.*')) }
def patcherFile = new File(project.basedir, 'build/kt-aliases.groovy')
def KtAliases = aliasOn ? new GroovyClassLoader(getClass().classLoader).parseClass(patcherFile) : null
def rawParams = (project.properties.getProperty('kt.aliases.rawParams') ?: 'true').trim() == 'true'
if (KtAliases) KtAliases.rawParams = rawParams
def patcherSha = aliasOn ? sha1Bytes(patcherFile.bytes) + (rawParams ? '+raw' : '') : ''
def localRepo = session.localRepository.basedir
def quietSession = new org.eclipse.aether.DefaultRepositorySystemSession(session)   // no "Installing ..." line per jar
quietSession.repositoryListener = null
def aliasLog = []
def aliasStats = [patched: 0, cached: 0, aliases: 0, unflagged: 0, rawSigs: 0]
// Returns the classifier under which the patched copy of `input` is available. The patched jar is *installed* into
// the local repository (like `mvn install` would), not published to target/aar-repo: so it is found offline too, and
// a later build (any project, same input + same patcher) reuses it without patching again.
def publishPatched = { String g, String a, String v, File input ->
    def cls = 'ktalias-' + sha1Bytes((sha1(input) + patcherSha).getBytes('UTF-8')).substring(0, 10)
    def art = new DefaultArtifact(g, a, cls, 'jar', v)
    def cached = new File(localRepo, session.localRepositoryManager.getPathForLocalArtifact(art))
    if (cached.isFile()) { aliasStats.cached++; aliasLog << "${g}:${a}:${v}\t${cls}\tcached"; return cls }
    def tmp = new File(target, "kt-aliases/${g}/${a}-${v}-${cls}.jar")
    def st = KtAliases.patchJar(input, tmp)
    repoSystem.install(quietSession, new InstallRequest().addArtifact(art.setFile(tmp)))
    aliasStats.aliases += st.aliases; aliasStats.unflagged += st.unflagged; aliasStats.rawSigs += st.rawSigs
    aliasLog << "${g}:${a}:${v}\t${cls}\tpatched: ${st.classes} classes, ${st.aliases} aliases, ${st.unflagged} un-synthetic, ${st.rawSigs} raw-param signatures"
    aliasStats.patched++
    cls
}

def flat = []
def aarLines = []
def aarCount = 0, jarCount = 0, pomOnly = []
nodes.each { n ->
    def (g, a, c, v, scope) = [n.g, n.a, n.c, n.v, n.scope]
    def isAar = n.ext == 'aar' || packagingOf(g, a, v) == 'aar'
    File jar = isAar ? null : resolve(g, a, c, n.ext == 'aar' ? 'jar' : n.ext, v)
    File aar = jar ? null : resolve(g, a, c, 'aar', v)
    if (jar) {
        jarCount++
        if (aliasOn && !c && aliasGroups.any { it.matcher(g).matches() }) {
            flat << [g: g, a: a, c: publishPatched(g, a, v, jar), v: v, scope: scope, type: 'jar']
        } else {
            flat << [g: g, a: a, c: c, v: v, scope: scope, type: c == 'tests' ? 'test-jar' : 'jar']
        }
    } else if (aar) {
        aarCount++
        def dir = new File(aarDir, "${g}/${a}-${v}")
        unpack(aar, dir)
        def classes = new File(dir, 'classes.jar')
        if (classes.isFile() && aliasOn) {
            flat << [g: g, a: a, c: publishPatched(g, a, v, classes), v: v, scope: scope, type: 'jar']
        } else if (classes.isFile()) {
            def pub = new File(repoDir, "${g.replace('.', '/')}/${a}/${v}/${a}-${v}.jar")
            if (!pub.isFile() || pub.length() != classes.length()) {
                pub.parentFile.mkdirs(); pub.bytes = classes.bytes
                new File(pub.path + '.sha1').text = sha1(pub)
            }
            flat << [g: g, a: a, c: '', v: v, scope: scope, type: 'jar']
        }
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
            flat << [g: g, a: "${a}-libs-${lib.name - '.jar'}", v: v, scope: 'system', path: lib.absolutePath]
        }
        def manifest = new File(dir, 'AndroidManifest.xml')
        def pkg = manifest.isFile() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
        def rtxt = new File(dir, 'R.txt')
        if (pkg && rtxt.isFile() && rtxt.length() > 0) {
            aarLines << "${pkg}\t${new File(dir, 'res').absolutePath}\t${rtxt.absolutePath}\t${g}:${a}:${v}\t${scope}"
        }
    } else {
        pomOnly << "${g}:${a}:${v}"
    }
}

// ---- rewrite the project: file repository first, flattened dependency list
if (!repos.any { it.id == 'aar-classes' }) {
    repos.add(0, new RemoteRepository.Builder('aar-classes', 'default', repoDir.toURI().toString()).build())
    project.remoteProjectRepositories = repos
}
def excludeAll = new MExclusion(groupId: '*', artifactId: '*')
def newDeps = flat.collect { f ->
    def d = new MDep(groupId: f.g, artifactId: f.a, version: f.v, scope: f.scope, type: f.type ?: 'jar')
    if (f.c) d.classifier = f.c
    if (f.path) { d.systemPath = f.path; d.type = 'jar' }
    d.addExclusion(excludeAll)
    d
}
project.model.dependencies = newDeps + systemDeps
project.dependencyArtifacts = null
project.resolvedArtifacts = null

new File(aarDir, 'removed-attrs.txt').text = aarLines.collect { l ->
    def f = new File(new File(l.split('\t')[1]).parentFile, '.removed-attrs'); f.isFile() ? f.text : '' }.join('')
new File(aarDir, 'tree.txt').text = treeText(lastRoot)
new File(aarDir, 'aars.txt').text = aarLines.join('\n') + (aarLines ? '\n' : '')
new File(aarDir, 'ktalias.txt').text = aliasLog.collect { it + '\n' }.join('')
new File(aarDir, 'dependencies.txt').text = flat.collect { "${it.g}:${it.a}:${it.v}:${it.scope}" }.sort().join('\n') + '\n'
log.info("aar-deps: ${nodes.size()} nodes -> ${jarCount} jars, ${aarCount} aars, ${pomOnly.size()} pom-only; " +
        "aligned ${managed.size()} managed versions; list in ${new File(aarDir, 'dependencies.txt')}")
if (aliasOn) log.info("aar-deps: kt-aliases: ${aliasStats.patched} jars patched (${aliasStats.aliases} aliases, " +
        "${aliasStats.unflagged} members un-synthetic, ${aliasStats.rawSigs} signatures with raw parameters), " +
        "${aliasStats.cached} already in the local repository")
return null
