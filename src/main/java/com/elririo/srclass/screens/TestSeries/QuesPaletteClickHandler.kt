package com.elririo.srclass.screens.TestSeries

internal class QuesPaletteClickHandler(private val viewer: TestSeriesViewer2) : (Int) -> Unit {
    // -6 requests the submit dialog instead of a question; otherwise the palette's 0-based index
    override fun invoke(quesPositionToNavigate : Int) {
        if(quesPositionToNavigate == -6){
            viewer.dismissTheAlert();
            viewer.showSubmitDialoge();
        }
        else {
            viewer.currentQuesPosition = quesPositionToNavigate + 1
            viewer.setQuestion()
            viewer.dismissTheAlert();
        }
    }
}
