/*
 * Navigation target for the report-question container activity that carries an optional question
 * parcelable. writeToParcel stores it with writeParcelable, and the nested creator restores it
 * with readParcelable.
 */
package app.cranberry.navigation.core.destinations

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.data.parcelable.QuestionParcelable
import app.cranberry.navigation.core.NavigationDestination

data class ReportQuestionNavigationDestination(
    val question: QuestionParcelable?
) : NavigationDestination {

    override val activityClassName: String = "app.cranberry.main.report.question.ReportQuestionContainerActivity"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts a null question and records it as null, so a destination without
        // a question still parcels without error.
        parcel.writeParcelable(question, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportQuestionNavigationDestination> = ReportQuestionNavigationDestinationCreator()
    }

    class ReportQuestionNavigationDestinationCreator : Parcelable.Creator<ReportQuestionNavigationDestination> {
        override fun createFromParcel(parcel: Parcel): ReportQuestionNavigationDestination {
            // The class loader of this class is passed so the parcel can resolve
            // QuestionParcelable when it rebuilds the object. A null written earlier comes back as
            // null without an assertion, matching the nullable property.
            return ReportQuestionNavigationDestination(
                parcel.readParcelable<QuestionParcelable>(ReportQuestionNavigationDestination::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ReportQuestionNavigationDestination?> {
            return arrayOfNulls(size)
        }
    }
}
