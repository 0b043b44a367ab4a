// Resolves Android (AAR + jar) dependencies the way Gradle would (highest version wins,
// packaging taken from each POM, not from the referring <type>), then:
//   - unpacks classes.jar (+ libs/*.jar) of every AAR and every plain jar into
//     target/classes (main closure) or target/test-classes (test-only closure)
//   - extracts each AAR's res/ dir (rewriting aapt2-only <id name=".."/> for aapt v1) and
//     AndroidManifest.xml, and lists scope, package, res dir, coordinates, manifest in
//     target/aar/aars.txt (BFS order from the roots = resource precedence)
// Version rules: highest wins; the sibling constraints Gradle publishes in each POM's
// <dependencyManagement> act as floors (aligns e.g. all androidx.lifecycle modules).
// Bound variables (gmavenplus <properties>): mainCoords, testCoords, excludes
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import groovy.xml.XmlSlurper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def split = { String s -> (s ?: '').split(/[\s,]+/).findAll { it }.collect { it.trim() } }
List<String> mainRoots = split(mainCoords)
List<String> testRoots = split(testCoords)
List<String> excl = split(binding.hasVariable('excludes') ? excludes : '')

File target = new File(project.build.directory)
File mainOut = new File(project.build.outputDirectory)
File testOut = new File(project.build.testOutputDirectory)
File aarDir = new File(target, 'aar')
File stamp = new File(target, 'android-deps.stamp')
String stampText = ([mainRoots, testRoots, excl]*.join(' ')).join('\n') + '\nv5'
if (stamp.isFile() && stamp.text == stampText && new File(aarDir, 'classes.txt').isFile()) {
    log.info("android-deps: up to date")
    return
}

RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def remotes = project.remoteProjectRepositories
def cmp = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) }
boolean isExcluded(List<String> excl, String ga) {
    excl.any { p -> ga ==~ p.replace('.', '\\.').replace('*', '.*') }
}

Map<String, Object> descCache = [:]
def descriptor = { String g, String a, String v ->
    String k = "$g:$a:$v"
    if (!descCache.containsKey(k)) {
        // fails loudly if the POM is not served (the descriptor reader would just warn)
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, '', 'pom', v), remotes, null))
        def req = new ArtifactDescriptorRequest(new DefaultArtifact(g, a, '', 'pom', v), remotes, null)
        descCache[k] = system.readArtifactDescriptor(rs, req)
    }
    descCache[k]
}
def normVersion = { String g, String a, String v ->
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def m = v =~ /^\[([^,\]]+)(?:,\s*\1)?\]$/
    if (m.matches()) return m.group(1)
    def r = system.resolveVersionRange(rs, new VersionRangeRequest(new DefaultArtifact(g, a, '', 'pom', v), remotes, null))
    return r.highestVersion.toString()
}
def depsOf = { String g, String a, String v ->
    descriptor(g, a, v).dependencies.findAll { d ->
        !d.optional && (d.scope in ['compile', 'runtime', ''])
    }.collect { d ->
        def x = d.artifact
        [x.groupId, x.artifactId, normVersion(x.groupId, x.artifactId, x.version)]
    }
}

// 1. closure, highest version wins
Map<String, String> sel = [:]
def work = new ArrayDeque<List<String>>()
(mainRoots + testRoots).each { c -> def p = c.split(':'); work.add([p[0], p[1], p[2]]) }
// Gradle-published POMs carry sibling constraints (e.g. all androidx.lifecycle at one version) in
// <dependencyManagement>; like Gradle, treat them as floors for modules that are in the graph.
Map<String, String> floor = [:]
while (!work.isEmpty()) {
    def item = work.poll()
    String g = item[0], a = item[1], v = item[2]
    boolean fromFloor = item.size() > 3
    String ga = "$g:$a"
    if (isExcluded(excl, ga)) continue
    String want = v
    // constraints name the KMP root (x:lib); apply them to its -android/-jvm variant too
    for (String fk : [ga, ga.replaceAll(/-(android|jvm)$/, '')]) if (floor[fk] != null && cmp(floor[fk], v) > 0) v = floor[fk]
    if (sel[ga] != null && cmp(sel[ga], v) >= 0) continue
    def deps
    try {
        deps = depsOf(g, a, v)
    } catch (Exception e) {
        // a constraint may name a version the repository does not serve: keep the requested one
        if (fromFloor) { log.warn("android-deps: constraint $ga:$v not available, keeping ${sel[ga]}"); continue }
        if (v == want) throw e
        log.warn("android-deps: constraint $ga:$v not available, using $want")
        v = want
        if (sel[ga] != null && cmp(sel[ga], v) >= 0) continue
        deps = depsOf(g, a, v)
    }
    sel[ga] = v
    deps.each { work.add(it) }
    descriptor(g, a, v).managedDependencies.each { md ->
        def x = md.artifact
        String mga = "${x.groupId}:${x.artifactId}"
        String mv = normVersion(x.groupId, x.artifactId, x.version)
        if (floor[mga] == null || cmp(mv, floor[mga]) > 0) {
            floor[mga] = mv
            ['', '-android', '-jvm'].each { sfx ->
                String vga = mga + sfx
                if (sel[vga] != null && cmp(mv, sel[vga]) > 0) work.add([x.groupId, x.artifactId + sfx, mv, 'floor'])
            }
        }
    }
}
// 2. reachability using only the selected versions' edges (BFS order = precedence for resources)
def reach = { List<String> roots ->
    def seen = new LinkedHashSet<String>()
    def q = new ArrayDeque<String>()
    roots.each { c -> def p = c.split(':'); String ga = "${p[0]}:${p[1]}"; if (!isExcluded(excl, ga)) q.add(ga) }
    while (!q.isEmpty()) {
        String ga = q.poll()
        if (!seen.add(ga)) continue
        def (g, a) = ga.split(':')
        depsOf(g, a, sel[ga]).each { d -> String dga = "${d[0]}:${d[1]}"; if (!isExcluded(excl, dga) && !seen.contains(dga)) q.add(dga) }
    }
    seen
}
def mainSet = reach(mainRoots)
def allSet = reach(mainRoots + testRoots)
def testSet = new LinkedHashSet<String>(allSet); testSet.removeAll(mainSet)

// 3. fetch artifacts with the right extension (from <packaging>)
def packaging = { String g, String a, String v ->
    def r = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, '', 'pom', v), remotes, null))
    def p = new XmlSlurper().parse(r.artifact.file).packaging.text()
    p ?: 'jar'
}
def fetch = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), remotes, null)).artifact.file
    } catch (e) { null }
}

[mainOut, testOut].each { it.deleteDir(); it.mkdirs() }
aarDir.deleteDir(); aarDir.mkdirs()
def skip = { String n ->
    n.endsWith('/') || n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC)/ ||
            n.endsWith('module-info.class')
}
int dups = 0
def libClasses = []
def copyEntry = { InputStream ins, String name, File out ->
    if (skip(name)) return
    File f = new File(out, name)
    if (name.startsWith('META-INF/services/') && f.exists()) {
        def have = f.readLines() as Set
        def add = new String(ins.readAllBytes(), 'UTF-8').readLines().findAll { it.trim() && !have.contains(it) }
        if (add) f << ('\n' + add.join('\n') + '\n')
        return
    }
    if (f.exists()) { dups++; return }
    if (out == mainOut && name.endsWith('.class')) libClasses << name
    f.parentFile.mkdirs()
    f.withOutputStream { it << ins }
}
def unjar = { InputStream raw, File out ->
    def zin = new ZipInputStream(raw)
    ZipEntry e
    while ((e = zin.nextEntry) != null) copyEntry(zin, e.name, out)
}
def lines = []
def report = []
// target/aar/classes.txt: the libraries' classes, which no source may replace (build/sources.groovy)
[[mainSet, mainOut, 'main'], [testSet, testOut, 'test']].each { set, File out, String scope ->
    set.each { String ga ->
        def (g, a) = ga.split(':'); String v = sel[ga]
        String pk = packaging(g, a, v)
        if (pk == 'pom') { report << "$scope pom  $ga:$v"; return }
        File f = pk == 'aar' ? (fetch(g, a, v, 'aar') ?: fetch(g, a, v, 'jar')) : (fetch(g, a, v, 'jar') ?: fetch(g, a, v, 'aar'))
        if (f == null) { report << "$scope MISSING $ga:$v ($pk)"; log.warn("android-deps: no artifact for $ga:$v"); return }
        report << "$scope ${f.name.endsWith('.aar') ? 'aar ' : 'jar '} $ga:$v"
        if (f.name.endsWith('.aar')) {
            def z = new ZipFile(f)
            String pkg = null
            File resOut = new File(aarDir, "${g}_${a}")
            boolean hasRes = false
            z.entries().each { ZipEntry e ->
                String n = e.name
                if (n == 'classes.jar' || (n.startsWith('libs/') && n.endsWith('.jar'))) z.getInputStream(e).withStream { unjar(it, out) }
                else if (n == 'AndroidManifest.xml') {
                    String mt = z.getInputStream(e).getText('UTF-8')
                    pkg = new XmlSlurper().parseText(mt).@package.text()
                    File mf = new File(resOut, 'AndroidManifest.xml'); mf.parentFile.mkdirs(); mf.setText(mt, 'UTF-8')
                }
                // framework-res.apk is API 29: qualifiers of API 31 and up name attributes it lacks
                else if (n ==~ /res\/[^\/]*-v(3[1-9]|[4-9][0-9])(-[^\/]*)?\/.*/) { }
                else if (n.startsWith('res/') && !e.isDirectory()) {
                    hasRes = true
                    File rf = new File(resOut, n); rf.parentFile.mkdirs()
                    if (n ==~ /res\/values[^\/]*\/[^\/]+\.xml/) {
                        // aapt (v1) knows no <id name=".."/> (aapt2 syntax): use <item type="id" ..>
                        String x = z.getInputStream(e).getText('UTF-8')
                        rf.setText(x.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                                .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                                .replaceAll(/<attr\s+name="android:lStar"\s*\/>/, ''), 'UTF-8')
                    } else if (n.endsWith('.xml')) {
                        // framework-res.apk (API 29) has no android:lStar (API 31)
                        rf.setText(z.getInputStream(e).getText('UTF-8').replaceAll(/\s+android:lStar="[^"]*"/, ''), 'UTF-8')
                    } else z.getInputStream(e).withStream { rf << it }
                }
            }
            z.close()
            lines << "${scope}\t${pkg}\t${hasRes ? new File(resOut, 'res').absolutePath : '-'}\t$ga:$v\t${new File(resOut, 'AndroidManifest.xml').absolutePath}"
        } else {
            // skip Kotlin Multiplatform metadata jars (root KMP artifacts): no JVM classes in them
            boolean kmpMeta = new ZipFile(f).withCloseable { it.getEntry('META-INF/kotlin-project-structure-metadata.json') != null }
            if (!kmpMeta) f.withInputStream { unjar(it, out) }
        }
    }
}
new File(aarDir, 'aars.txt').text = lines.join('\n') + '\n'
new File(aarDir, 'classes.txt').text = libClasses.join('\n') + '\n'
new File(target, 'android-deps.txt').text = report.join('\n') + '\n'
log.info("android-deps: ${mainSet.size()} main, ${testSet.size()} test-only artifacts; ${dups} duplicate entries skipped")
stamp.text = stampText
