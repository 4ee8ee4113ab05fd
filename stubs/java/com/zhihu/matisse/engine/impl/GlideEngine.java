// Stand-in for Matisse: the Glide image engine option (the system picker used here draws its own thumbnails).
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
