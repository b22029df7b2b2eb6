package coroutineflow

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
