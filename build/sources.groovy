// Copies src/main/java and the stand-ins of stubs/app into target/compiled-sources, which both
// compilers read.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

File src = new File(project.basedir, 'src/main/java')
File out = new File(project.build.directory, 'compiled-sources')
out.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = src.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    File t = new File(out, rel)
    t.parentFile.mkdirs()
    Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING)
    n++
}
// stubs/app holds the stand-ins that compile into the app (README: Stand-ins)
File stubs = new File(project.basedir, 'stubs/app')
if (stubs.isDirectory()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    File t = new File(out, stubs.toPath().relativize(f.toPath()).toString())
    if (t.exists()) throw new IllegalStateException("stubs/app/${stubs.toPath().relativize(f.toPath())} would replace a source file")
    t.parentFile.mkdirs()
    Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING)
    n++
}
// A class compiled from here would silently replace a library's class of the same name in
// target/classes: refuse that (top-level classes and Kotlin file facades).
File libList = new File(project.build.directory, 'aar/classes.txt')
if (libList.isFile()) {
    def lib = libList.readLines() as Set
    out.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String text = f.text
        String pkg = ((text =~ /(?m)^package\s+([\w.]+)/) ? (text =~ /(?m)^package\s+([\w.]+)/)[0][1] : '').replace('.', '/')
        def names = (text =~ /(?m)^(?:[a-z]+\s+)*(?:class|interface|object|enum class|@interface)\s+(\w+)/).collect { it[1] }
        if (f.name.endsWith('.kt')) names << ((text =~ /@file:JvmName\("(\w+)"\)/) ? (text =~ /@file:JvmName\("(\w+)"\)/)[0][1] : f.name[0..-4] + 'Kt')
        names.each { String c ->
            if (lib.contains("${pkg ? pkg + '/' : ''}${c}.class".toString())) throw new IllegalStateException("${out.toPath().relativize(f.toPath())} declares ${c}, a library class of the same name")
        }
    }
}
log.info("sources: ${n} files compiled")
