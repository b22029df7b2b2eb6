package di.context

import android.content.Context
import sharing.ShareHelper

/** The sharing helper over a context, under the name its factory builds it by. */
class ContextStore(context: Context) : ShareHelper(context)
