package app.cranberry.main.social.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.cranberry.design.ui.shimmer.ShimmerLoadingKt
import c1.b_2
import d3.h_2
import spacing.Spacing
import u0.f_2
import u0.s1_2
import y.e_2
import y.y_2
import y.z_2

object ComposableSingletonsSocialLoadingScreen {
	@JvmField
		    val lambda1: Function2<Composer, Int, Unit> = b_2.c(
		        -1914352790, false,
		        { composer: Composer, i: Int ->
		            if ((i and 0xB) != 0x2 || !composer.s()) {
		                if (ComposerKt.J()) {
		                    ComposerKt.traceEventStart(
		                        -1914352790,
		                        i,
		                        -1,
		                        "app.cranberry.main.social.ui.ComposableSingletons\$SocialLoadingScreenKt.lambda-1.<anonymous> (SocialLoadingScreen.kt:29)",
		                    )
		                }
		                val modifierCompanion = Modifier.Companion
		                val fillMaxSize = SizeKt.f(modifierCompanion, 0.0f, 1, null)
		                val arrangement = Arrangement.a
		                val top = arrangement.h()
		                val alignmentCompanion = g1.c_2.Companion
		                val columnPolicy = androidx.compose.foundation.layout.d_2.a(top, alignmentCompanion.k(), composer, 0)
		                val columnHash = f_2.a(composer, 0)
		                val columnLocals = composer.F()
		                val columnModifier = ComposedModifierKt.e(composer, fillMaxSize)
		                val companion = ComposeUiNode.Companion
		                val columnFactory = companion.a()
		                // The node is only inserted when the applier is the expected type;
		                // otherwise f_2.c is called before continuing.
		                if (composer.u() !is u0.d_2) {
		                    f_2.c()
		                }
		                composer.r()
		                // While inserting, a new node is created from the factory; when
		                // recomposing, the existing node is reused.
		                if (composer.m()) {
		                    composer.x(columnFactory)
		                } else {
		                    composer.I()
		                }
		                val columnUpdater = s1_2.a(composer)
		                s1_2.b(columnUpdater, columnPolicy, companion.e())
		                s1_2.b(columnUpdater, columnLocals, companion.g())
		                val setColumnHash = companion.b()
		                // The composite hash is written only on insert or when it differs from the
		                // stored one, avoiding redundant updates.
		                if (columnUpdater.m() || columnUpdater.f() != columnHash) {
		                    columnUpdater.K(columnHash)
		                    columnUpdater.apply(columnHash, setColumnHash)
		                }
		                // The modifier is applied last, after measure policy, locals and hash are
		                // set on the node.
		                s1_2.b(columnUpdater, columnModifier, companion.f())
		                val columnScope = e_2.a
		                n_2.a(SizeKt.i(modifierCompanion, Spacing.screenPadding()), composer, 0)
		                val headerPadding = PaddingKt.k(
		                    SizeKt.h(modifierCompanion, 0.0f, 1, null),
		                    Spacing.screenPadding(),
		                    0.0f,
		                    2,
		                    null,
		                )
		                // Header row: a weighted spacer pushes the 32-unit shimmer to the end of
		                // the row.
		                val rowPolicy = m_2.b(arrangement.g(), alignmentCompanion.l(), composer, 0)
		                val rowHash = f_2.a(composer, 0)
		                val rowLocals = composer.F()
		                val rowModifier = ComposedModifierKt.e(composer, headerPadding)
		                val rowFactory = companion.a()
		                if (composer.u() !is u0.d_2) {
		                    f_2.c()
		                }
		                composer.r()
		                if (composer.m()) {
		                    composer.x(rowFactory)
		                } else {
		                    composer.I()
		                }
		                val rowUpdater = s1_2.a(composer)
		                s1_2.b(rowUpdater, rowPolicy, companion.e())
		                s1_2.b(rowUpdater, rowLocals, companion.g())
		                val setRowHash = companion.b()
		                if (rowUpdater.m() || rowUpdater.f() != rowHash) {
		                    rowUpdater.K(rowHash)
		                    rowUpdater.apply(rowHash, setRowHash)
		                }
		                s1_2.b(rowUpdater, rowModifier, companion.f())
		                // Weight 1.0 with fill false lets the spacer take all leftover width
		                // without forcing itself to fill it.
		                n_2.a(y_2.c(z_2.a, modifierCompanion, 1.0f, false, 2, null), composer, 0)
		                ShimmerLoadingKt.SizedShimmer(h_2.n(32), null, composer, 6, 2)
		                // Closes the header row node; each start at r must be matched by one Q
		                // before the next sibling.
		                composer.Q()
		                val titlePadding = PaddingKt.k(
		                    SizeKt.h(modifierCompanion, 0.0f, 1, null),
		                    Spacing.screenPadding(),
		                    0.0f,
		                    2,
		                    null,
		                )
		                val start = alignmentCompanion.k()
		                // The flag 48 passed here differs from the 0 used by the outer column's
		                // policy call.
		                val titlePolicy = androidx.compose.foundation.layout.d_2.a(
		                    arrangement.h(),
		                    start,
		                    composer,
		                    48,
		                )
		                val titleHash = f_2.a(composer, 0)
		                val titleLocals = composer.F()
		                val titleModifier = ComposedModifierKt.e(composer, titlePadding)
		                val titleFactory = companion.a()
		                if (composer.u() !is u0.d_2) {
		                    f_2.c()
		                }
		                composer.r()
		                if (composer.m()) {
		                    composer.x(titleFactory)
		                } else {
		                    composer.I()
		                }
		                val titleUpdater = s1_2.a(composer)
		                s1_2.b(titleUpdater, titlePolicy, companion.e())
		                s1_2.b(titleUpdater, titleLocals, companion.g())
		                val setTitleHash = companion.b()
		                if (titleUpdater.m() || titleUpdater.f() != titleHash) {
		                    titleUpdater.K(titleHash)
		                    titleUpdater.apply(titleHash, setTitleHash)
		                }
		                s1_2.b(titleUpdater, titleModifier, companion.f())
		                // Title placeholder is 160 by 48, followed by a 80 by 24 subtitle
		                // placeholder after a section gap.
		                ShimmerLoadingKt.ShimmerBox(
		                    h_2.n(160),
		                    h_2.n(48),
		                    null,
		                    null,
		                    composer,
		                    54,
		                    12,
		                )
		                n_2.a(SizeKt.i(modifierCompanion, Spacing.sectionGap()), composer, 0)
		                ShimmerLoadingKt.ShimmerBox(
		                    h_2.n(80),
		                    h_2.n(24),
		                    null,
		                    null,
		                    composer,
		                    54,
		                    12,
		                )
		                // Closes the title column, so the following gap and list belong to the
		                // outer column.
		                composer.Q()
		                n_2.a(SizeKt.i(modifierCompanion, Spacing.sectionGap()), composer, 0)
		                // The number of shimmer cards equals the size of this generated list; the
		                // list values themselves are never used beyond indexing.
		                val placeholderItems = generateItemList(composer, 0)
		                val listModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
		                val itemArrangement = arrangement.o(Spacing.itemGap())
		                LazyDslKt.a(
		                    listModifier,
		                    null,
		                    PaddingKt.d(
		                        Spacing.screenPadding(),
		                        Spacing.screenPadding(),
		                        Spacing.screenPadding(),
		                        Spacing.screenPadding(),
		                    ),
		                    false,
		                    itemArrangement,
		                    null,
		                    null,
		                    false,
		                    { scope: LazyListScope ->
		                        val noContentType = { it: Any? -> null }
		                        // Every item gets a null content type and no key, so items are
		                        // identified by position only.
		                        scope.g(
		                            placeholderItems.size,
		                            null,
		                            { index: Int -> noContentType(placeholderItems[index]) },
		                            b_2.c(
		                                -632812321,
		                                true,
		                                { LazyItemScope: z.b_2, i: Int, composer: Composer, i2: Int ->
		                                    var i2 = i2
		                                    // When the scope's change state is unknown, it is
		                                    // resolved here: 4 means changed, 2 unchanged.
		                                    if ((i2 and 0x6) == 0) {
		                                        i2 = i2 or if (composer.T(LazyItemScope)) 4 else 2
		                                    }
		                                    // Likewise for the index: 32 if it changed since last
		                                    // composition, 16 if not.
		                                    if ((i2 and 0x30) == 0) {
		                                        i2 = i2 or if (composer.i(i)) 32 else 16
		                                    }
		                                    // 0x92 means both scope and index are unchanged; only
		                                    // then may the card be skipped.
		                                    if ((i2 and 0x93) != 0x92 || !composer.s()) {
		                                        if (ComposerKt.J()) {
		                                            ComposerKt.traceEventStart(
		                                                -632812321,
		                                                i2,
		                                                -1,
		                                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
		                                            )
		                                        }
		                                        // Reads the item by index; it throws if the index
		                                        // exceeds the list size.
		                                        placeholderItems[i]
		                                        // Groups the card under a fixed key so its slots
		                                        // stay stable across recompositions; ended by J
		                                        // below.
		                                        composer.U(-176387195)
		                                        // Each placeholder card is 110 units tall with
		                                        // default shape and elevation.
		                                        ShimmerLoadingKt.ShimmerCard(
		                                            h_2.n(110),
		                                            null,
		                                            null,
		                                            0.0f,
		                                            composer,
		                                            6,
		                                            14,
		                                        )
		                                        composer.J()
		                                        if (ComposerKt.J()) {
		                                            ComposerKt.R()
		                                        }
		                                    } else {
		                                        composer.A()
		                                    }
		                                },
		                            ),
		                        )
		                    },
		                    composer,
		                    6,
		                    0xEA,
		                )
		                // Closes the outer column started at the top; it must come after the lazy
		                // list.
		                composer.Q()
		                if (ComposerKt.J()) {
		                    ComposerKt.R()
		                }
		            } else {
		                composer.A()
		            }
		        },
		    )
}
